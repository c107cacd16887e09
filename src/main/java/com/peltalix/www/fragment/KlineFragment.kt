/*
 * Shows a K-line chart for one contract, loads its history page by page and keeps the newest bar
 * live from market ticks. Loading starts in loadHistory (on resume, on a period or contract
 * change, or from refreshChart), which clears the running state, fetches bars on background
 * dispatchers and hands them to the chart on the main thread. The chart's load-more callback calls
 * loadOlderKlines, which pages further back by moving endDateTime. Ticks in onMarketData update
 * elapsedTime and a running average and go through QuoteThrottle to updateLatestQuote, which draws
 * only while chartReady is true. EventBus trade and warning events redraw single overlay layers
 * through refreshPanels.
 */
package com.peltalix.www.fragment

import android.os.Build
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.github.brivelio.entities.KEntity
import com.peltalix.www.R
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.ConditionalOrderCache
import com.peltalix.www.app.PositionCache
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.StopProfitLossCache
import com.peltalix.www.app.TodayEntrustCache
import com.peltalix.www.app.WarningCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.databinding.FOrderKlineBinding
import http.ApiClient
import http.ApiException
import com.peltalix.www.event.Trade3000WsEvent
import com.peltalix.www.event.Trade3001WsEvent
import com.peltalix.www.event.Trade3003WsEvent
import com.peltalix.www.event.Trade3004WsEvent
import com.peltalix.www.event.WarnedEvent
import com.peltalix.www.popwindow.KlineSwitchPopWindow
import com.peltalix.www.utils.CountdownTimer
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.MathUtils
import com.peltalix.www.utils.QuoteThrottle
import com.peltalix.www.utils.ToastUtils
import com.peltalix.www.utils.TradeCalendarUtils
import com.peltalix.www.view.chart.KLineView
import base.BaseBindingFragment
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Uses layoutRes as its layout through getLayoutRes. It also serves as the chart's gesture
 * listener and load-more callback once readExchangeArgument registers it.
 */
class KlineFragment(private val layoutRes: Int = R.layout.f0) : BaseBindingFragment<FOrderKlineBinding>(),
    KLineView.OnChartCustomGestureListener, KLineView.LoadMoreCallback {

    /**
     * The host activity implements this to be told of period changes made inside the fragment;
     * onAttach picks it up.
     */
    interface PeriodChangeListener { fun onPeriodChanged(period: KlinePeriodBean) }

    private var listener: PeriodChangeListener? = null
    /**
     * Holds only the job started by loadHistory, so a new history load cancels the previous one;
     * older-page loads are not tracked here.
     */
    private var historyJob: Job? = null
    internal var chartReady: Boolean = false
    /**
     * The starting period comes from saved preferences; onResume replaces it when the configured
     * period list no longer contains it.
     */
    internal var period: KlinePeriodBean = AppPreferences.getKlinePeriod()
    /**
     * Anchors the next page request: it is set before a request and then reset from the oldest row
     * of each response.
     */
    internal var endDateTime: String = ""
    internal var exchange: ExchangeBean? = null
    private var lastTimestamp: Long = 0
    private var elapsedTime: Double = 0.0
    private var startOffset: Double = 0.0
    private var totalVolume: Double = 0.0
    private var lastQuoteTs: Double = 0.0

    /**
     * Created on first use because it needs mContext, which is only usable after attachment.
     */
    private val switchPopWindow by lazy { KlineSwitchPopWindow(mContext, SwitchCallback(this@KlineFragment)) }
    /**
     * Overlay toggles start from saved settings; setIndicatorVisible changes them for this
     * fragment, and refreshPanels reads them.
     */
    private var showMaIndicators: Boolean = AppSettings.isChartLine()
    private var showEntrust: Boolean = AppSettings.isChooseLine()
    private var showStop: Boolean = AppSettings.isStopProfitLossLine()
    private var showPosition: Boolean = AppSettings.isPositionLine()
    private var showWarning: Boolean = AppSettings.isChartWarningLine()
    private var showTrade3000: Boolean = AppSettings.isRegisLine()

    /**
     * Each quote the throttle lets through is drawn by updateLatestQuote.
     */
    private val quoteTracker by lazy { QuoteThrottle(object : QuoteThrottle.QuoteListener { override fun onQuote(quote: QuoteBean) = updateLatestQuote(quote) }) }

    private val klineDataLoader by lazy {
        // On each timer tick it appends a new right-hand bar at that timestamp using the cached
        // last price and zero volume; it does nothing if no quote is cached for the contract.
        CountdownTimer({ ts: Long -> QuoteCache.getQuote(exchange?.contractCode ?: "")?.data?.let { binding.klineView.appendRightKEntities(ts, it.lp, 0.0) } }, CountdownLogLambda)
    }

    /**
     * Starts or stops the bar timer depending on whether the timestamp falls inside a trading
     * frame of today's calendar for the product.
     */
    internal fun refreshAtTime(timestamp: Long) {
        val pad = TradeCalendarUtils.findTradeCalendar(exchange?.productCode, System.currentTimeMillis(), 0)
        var isMarketOpen = false
        pad?.let { pad ->
            pad.frameList.forEach {
                val start = DateUtils.parseMillis(it.startDateTime, "yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                val end = DateUtils.parseMillis(it.endDateTime, "yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                // Frames are half-open, start inclusive and end exclusive. The flag stays true
                // once any frame contains the timestamp.
                if (start <= timestamp && timestamp < end) {
                    isMarketOpen = true
                    return@forEach
                }
            }
        }
        // Types 1, 2 and 3 scale the period by 1, 60 and 3600; for example type 2 with period 5
        // gives 300. Any other type gives 0, which cancels the timer.
        val intervalMs = when (period.type) {
            1 -> period.period
            2 -> period.period * 60
            3 -> period.period * 3600
            else -> 0
        }
        if (intervalMs > 0 && isMarketOpen) {
            // Drops the sub-second part of the timestamp: 1234567 becomes 1234000.
            val intervalInSeconds = timestamp / 1000
            val formatSeconds = intervalInSeconds * 1000
            klineDataLoader.starRefreshs(formatSeconds, DateUtils.alignToPeriod(timestamp, intervalMs), intervalMs)
        } else {
            klineDataLoader.cancelRefresh()
        }
    }

    /**
     * Fetches server time. Failures are turned into a result by ApiException.fromThrowable, so
     * only a retCode of 0 reaches ParseTimeAction on the main thread.
     */
    private fun latestQuote() {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) { try { ApiClient.getApiService(mContext).getServerTime() } catch (e: Throwable) { ApiException.fromThrowable<String>(mContext, e) } }
            if (result.retCode == 0) {
                withContext(Dispatchers.Main) { ParseTimeAction(result, this@KlineFragment)() }
            }
        }
    }

    /**
     * Clears the running state before the null check, so even without a contract the timer is
     * stopped and chartReady is false.
     */
    private fun loadHistory(refresh: Boolean, count: Int) {
        resetState()
        exchange ?: return
        // Intraday types (1 to 3) page back from now; other types end at today's trading-calendar
        // end time, or blank when no calendar is found.
        endDateTime = when (period.type) {
            1, 2, 3 -> DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            else -> TradeCalendarUtils.findTradeCalendar(exchange?.productCode, System.currentTimeMillis(), 0)?.endDateTime ?: ""
        }
        if (endDateTime.isNotBlank()) {
            // Cancels any earlier load so that a stale response cannot reach the chart after a
            // period or contract switch.
            historyJob?.cancel()
            historyJob = lifecycleScope.launch(Dispatchers.Default) {
                val result = withContext(Dispatchers.IO) { fetchPageList(mContext, count) }

                if (result.retCode == 0) {
                    val list = mutableListOf<KEntity>()
                    // The first row with a time becomes the anchor for loadOlderKlines; intraday
                    // types read endTime and the others read time.
                    endDateTime = when (period.type) {
                        1, 2, 3 -> result.data?.dataList?.firstOrNull { !it.endTime.isNullOrBlank() }?.endTime ?: ""
                        else -> result.data?.dataList?.firstOrNull { !it.time.isNullOrBlank() }?.time ?: ""
                    }
                    (result.data?.dataList ?: result.data?.result)?.forEach {
                        // Rows with a missing or non-positive close price are skipped.
                        if ((it.closePrice ?: 0.0) > 0) {
                            // A time longer than 10 characters is parsed with seconds; a
                            // 10-character date-only string is parsed as a day.
                            val dataModel = KEntity(
                                DateUtils.parseTime(
                                    it.time,
                                    if ((it.time?.length ?: 0) > 10) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd"
                                )
                            ).apply {
                                this.avg = it.avgPrice; this.high = it.highPrice; this.low = it.lowPrice
                                open = it.openPrice; close = it.closePrice; this.volume = it.volume; this.count = it.count
                            }
                            list.add(dataModel)
                        }
                    }
                    withContext(Dispatchers.Main) {
                        AppendKlinesLambda(this@KlineFragment, list, refresh)
                    }
                }
            }
        } else {
            Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the page query from period.type and endDateTime. Types 4 to 6 send only the first 10
     * characters, so endDateTime must be at least that long for them.
     */
    internal fun buildRequestParams(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        val type = period.type
        val name = exchange?.contractCode ?: ""
        when (type) {
            3 -> {
                map["code"] = name
                map["endDate"] = endDateTime
                // Hour periods are sent in minutes, so period 2 gives minSize 120.
                map["minSize"] = period.period * 60
            }
            4 -> {
                map["systemName"] = name
                map["endDate"] = endDateTime.substring(0, 10)
                map["daySize"] = period.period
            }
            5 -> {
                map["systemName"] = name
                map["endDate"] = endDateTime.substring(0, 10)
                // Weeks are sent as days, so period 2 gives daySize 14.
                map["daySize"] = period.period * 7
            }
            6 -> {
                map["systemName"] = name
                map["endDate"] = endDateTime.substring(0, 10)
                map["monthSize"] = period.period
            }
            else -> {
                map["code"] = name
                map["endDate"] = endDateTime
                map["minSize"] = period.period
            }
        }
        return map
    }

    /**
     * Loads the page that precedes the current anchor and appends it through appendEntries;
     * failures go to resetLoading.
     */
    internal fun loadOlderKlines(refresh: Boolean) {
        exchange ?: return
        if (endDateTime.isNotBlank()) {
                // Moves the anchor back by one period so the next page ends before the oldest bar
                // already shown; for example type 2 with period 5 moves it back 300000 ms. Day,
                // week and month types keep the date from the last response.
                when (period.type) {
                    1 -> endDateTime = DateUtils.formatDateTime(DateUtils.parseTime(endDateTime, "yyyy-MM-dd HH:mm:ss") - period.period * 1000L, "yyyy-MM-dd HH:mm:ss")
                    2 -> endDateTime = DateUtils.formatDateTime(DateUtils.parseTime(endDateTime, "yyyy-MM-dd HH:mm:ss") - period.period * 60000, "yyyy-MM-dd HH:mm:ss")
                    3 -> endDateTime = DateUtils.formatDateTime(DateUtils.parseTime(endDateTime, "yyyy-MM-dd HH:mm:ss") - period.period * 3600000, "yyyy-MM-dd HH:mm:ss")
                }
            lifecycleScope.launch(Dispatchers.Default) {
                val result = withContext(Dispatchers.IO) { RequestPageCall(mContext, this@KlineFragment, refresh)() }
                if (result.retCode == 0) {
                    val list = mutableListOf<KEntity>()
                    endDateTime = when (period.type) {
                        1, 2, 3 -> result.data?.dataList?.firstOrNull { !it.endTime.isNullOrBlank() }?.endTime ?: ""
                        else -> result.data?.dataList?.firstOrNull { !it.time.isNullOrBlank() }?.time ?: ""
                    }
                    // Unlike the first load, this has no fallback to `result`.
                    result.data?.dataList?.forEach {
                        if ((it.closePrice ?: 0.0) > 0) {
                            val dataModel = KEntity(DateUtils.parseTime(it.time ?: "", if ((it.time?.length ?: 0) > 10) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd")).apply {
                                this.avg = it.avgPrice; this.high = it.highPrice; this.low = it.lowPrice
                                open = it.openPrice; close = it.closePrice; this.volume = it.volume; this.count = it.count
                            }
                            list.add(dataModel)
                        }
                    }
                    withContext(Dispatchers.Main) {
                        appendEntries(list)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        resetLoading(result)
                    }
                }
            }
        } else {
            Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Clears readiness, the running average, the tick timestamps and the accumulated time, and
     * stops the bar timer, so the next load starts from scratch.
     */
    private fun resetState() {
        chartReady = false
        totalVolume = 0.0
        lastQuoteTs = 0.0
        lastTimestamp = 0L
        elapsedTime = 0.0
        klineDataLoader.cancelRefresh()
    }

    /**
     * The change is reported to the listener only when isSourceParent is false, which keeps a
     * change made by the host from being sent back to it. Before the view is ready, only the
     * inherited needsLoad flag is cleared.
     */
    fun setPeriod(period: KlinePeriodBean, isSourceParent: Boolean = true) {
        resetState()
        this.period = period
        if (isViewReady) {
            loadHistory(true, 500)
            if (!isSourceParent) listener?.onPeriodChanged(period)
        } else {
            needsLoad = false
        }
    }

    internal fun updateLatestQuote(quote: QuoteBean) {
        val pc = exchange?.contractCode
        // Quotes for another contract, or quotes arriving before chartReady, are ignored.
        if (!pc.isNullOrBlank() && pc == quote.cd && chartReady) {
            binding.klineView.updateLatest(quote, elapsedTime, totalVolume)
        }
    }

    /**
     * A null type redraws every overlay; a key such as "3001" redraws just that layer. Nothing is
     * drawn unless QuoteCache holds data for the contract, because position and stop layers need
     * its last price.
     */
    internal fun refreshPanels(type: String?) {
        val code = exchange?.contractCode ?: ""
        val entity = QuoteCache.getQuote(code)
        entity?.data?.let { data ->
            if (type == null || type == "3003") {
                // A switched-off layer is drawn with an empty list, which clears what it showed
                // before.
                if (showEntrust) {
                    val orders = ConditionalOrderCache.getOrders().filter { it.state == 0 }
                    binding.klineView.drawEntrustData(orders)
                } else {
                    binding.klineView.drawEntrustData(emptyList())
                }
            }
            if (type == null || type == "3001") {
                if (showPosition) binding.klineView.drawPositionData(PositionCache.getPositions(), data.lp)
                else binding.klineView.drawPositionData(emptyList(), data.lp)
            }
            if (type == null || type == "Warning") {
                if (showWarning) {
                    val warnings = WarningCache.findByKeyContaining(AppPreferences.getUserId())
                        .filter { it.state == 0 }
                    binding.klineView.drawWarningData(warnings)
                } else {
                    binding.klineView.drawWarningData(emptyList())
                }
            }
            if (type == null || type == "3004") {
                if (showStop) {
                    val stops = StopProfitLossCache.getOrders().filter { it.state == 0 }
                    binding.klineView.drawStopData(stops, data.lp)
                } else {
                    binding.klineView.drawStopData(emptyList(), data.lp)
                }
            }
            if (type == null || type == "3000") {
                if (showTrade3000) {
                    val entrusts = TodayEntrustCache.getEntrusts(AppPreferences.getUserId())
                        .filter { it.state in listOf(1, 2, 4, 9, 10) }
                    binding.klineView.draw3000Data(entrusts)
                } else {
                    binding.klineView.draw3000Data(emptyList())
                }
            }
            if (type == null || type == "Analysis") {
                // The analysis layer always redraws and passes the MA toggle and period label
                // instead of clearing.
                val periodName = ToastUtils.Formats.formatPeriodLabel(mContext, period)
                binding.klineView.drawAnalysisData(showMaIndicators, periodName, exchange)
            }
        }
    }

    /**
     * Each subscriber maps its event to the matching refreshPanels key and skips the redraw until
     * the view is ready.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3000(event: Trade3000WsEvent?) { if (isViewReady) refreshPanels("3000") }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3001(event: Trade3001WsEvent?) { if (isViewReady) refreshPanels("3001") }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3003(event: Trade3003WsEvent?) { if (isViewReady) refreshPanels("3003") }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3004(event: Trade3004WsEvent?) { if (isViewReady) refreshPanels("3004") }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host context implements the interface.
        if (context is PeriodChangeListener) listener = context
    }

    override fun onPause() {
        super.onPause()
        // Stops the chart and the bar timer while the fragment is not visible.
        binding.klineView.onPause()
        klineDataLoader.cancelRefresh()
    }

    override fun onResume() {
        super.onResume()
        val periods = AppSettings.getKlinePeriod()
        // A null or empty period list returns without loading anything.
        if (periods.isNullOrEmpty()) return
        val exists = periods.any { it.period == period.period && it.type == period.type }
        if (!exists) period = AppSettings.getKlinePeriod()!!.first()

        // Passes refresh as true only when the chart has no data yet.
        loadHistory(!binding.klineView.isLoadData, 500)
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun onStatusChanged(status: Int) {}

    /**
     * Keeps the running state for the live bar from each tick of the current contract. Ticks are
     * ignored until chartReady is set.
     */
    fun onMarketData(item: MarketWsDataBean?) {
        val data = item?.data ?: return
        val pc = exchange?.contractCode
        if (pc.isNullOrBlank()) return
        if (data.cd == exchange?.contractCode && chartReady) {
            // Set once, from the first tick, as that tick's time minus the time already
            // accumulated.
            if (startOffset == 0.0) startOffset = data.ts - elapsedTime
            // The average starts from the day's average on the last bar.
            if (totalVolume == 0.0 && isViewReady) totalVolume = binding.klineView.bars.lastOrNull()?.avg ?: 0.0
            // After seeding, each tick combines the price times the gap since the last tick with
            // the previous value weighted by lastQuoteTs, using MathUtils.smooth.
            if (totalVolume > 0 && lastQuoteTs > 0) {
                     totalVolume = MathUtils.smooth(data.lp * (data.ts - lastQuoteTs), data.ts - lastQuoteTs, totalVolume * lastQuoteTs, lastQuoteTs)
            }
            // The first tick adds nothing; ticks at 100 and then 103 add 3.
            val durationSec = if (lastQuoteTs > 0) data.ts - lastQuoteTs else 0.0
            elapsedTime += durationSec
            lastQuoteTs = data.ts
            if (isViewReady) quoteTracker.submit(data)
        }
    }

    /**
     * Redraws the latest bar from the cached quote, if there is one.
     */
    override fun refreshQuote() {
        val code = exchange?.contractCode ?: ""
        val entity = QuoteCache.getQuote(code)
        entity?.data?.let { updateLatestQuote(it) }
    }

    override fun readExchangeArgument() {
        // API 33 and later use the typed getParcelable; older versions use the untyped call and a
        // cast.
        exchange = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.intent?.extras?.getParcelable("bean", ExchangeBean::class.java)
        } else {
            activity?.intent?.extras?.getParcelable("bean") as ExchangeBean?
        }
        binding.klineView.setOnChartCustomGestureListener(this)
        binding.klineView.setLoadMoreCallback(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun warnedEvent(event: WarnedEvent?) { if (isViewReady) refreshPanels("Warning") }

    override fun doubleClick(childIndex: Int) {}

    /**
     * Only child charts 2 and 4 open the switch popup. It is centred horizontally and shifted up
     * by the dimension L plus 25dp above the tapped view.
     */
    override fun barChartClick(childIndex: Int, clickView: View) {
        if (childIndex == 2 || childIndex == 4) {
            val loc = IntArray(2)
            clickView.getLocationOnScreen(loc)
            val y = loc[1]
            val keyboardHeight =
                mContext.resources.getDimension(com.github.brivelio.R.dimen.L).toInt()
            switchPopWindow.showPopupWindow(
                binding.root.width / 2 - keyboardHeight,
                y - keyboardHeight - ToastUtils.dp(25F)
            )
            switchPopWindow.setSwitchData("副图指标", childIndex)
        }
    }

    /**
     * Opens the switch popup at the tapped view's vertical centre. A tap on the right half of the
     * chart selects the main-indicator list, and a tap on the left half selects the period list.
     */
    override fun lineChartClick(x: Float, y: Float, childIndex: Int, clickView: View) {
        val loc = IntArray(2)
        clickView.getLocationOnScreen(loc)
        val y = loc[1]
        val keyboardHeight = mContext.resources.getDimension(com.github.brivelio.R.dimen.L).toInt()
        switchPopWindow.showPopupWindow(binding.root.width / 2 - keyboardHeight, y + clickView.height / 2 - keyboardHeight)
        if (x >= ToastUtils.Formats.getChartWidth() / 2) switchPopWindow.setSwitchData("主图指标", 0)
        else switchPopWindow.setSwitchData("K线周期", 0)
    }

    fun refreshChart() { if (isViewReady) loadHistory(true, 500) }
    /**
     * A contract with the same code is ignored, and so are two nulls. Otherwise it resets, stores
     * the contract and reloads 500 bars, or only clears needsLoad before the view is ready.
     */
    fun setExchange(exchange: ExchangeBean?) { if (exchange?.contractCode == this.exchange?.contractCode) return;resetState();this.exchange = exchange; if (isViewReady) loadHistory(true, 500) else needsLoad = false }

    // KLineView.LoadMoreCallback

    override fun load() {
        // Called by the chart when it needs older bars.
        loadOlderKlines(true)
    }

    // 指标开关
    fun setIndicatorVisible(toShow: Boolean, type: Int?) {
        // Types 1 to 6 change only the fragment's own flags. Any other type, including null,
        // writes the stop-profit-loss setting through AppSettings and leaves showStop unchanged.
        when (type) {
            1 -> { showMaIndicators = toShow }
            2 -> { showEntrust = toShow }
            3 -> { showStop = toShow }
            4 -> { showPosition = toShow }
            5 -> { showWarning = toShow }
            6 -> { showTrade3000 = toShow }
            else -> { AppSettings.setStopProfitLossLine(toShow) }
        }
        if (isViewReady) {
            // Redraws every overlay so the new toggle takes effect at once.
            refreshPanels(null)
        }
    }
}
