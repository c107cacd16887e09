/*
 * Pages bars into the chart and keeps its newest bar live. loadKlines resets the live state, sets
 * the cursor and starts one job: fetch on IO, convert with toEntities (which also moves the cursor
 * to the oldest row), hand the bars to LoadChartDataLambda on Main. Load-more steps the cursor
 * back and appends older pages the same way. Quotes pass onMarketData, which keeps the smoothing
 * state and feeds a throttle; forwardUpdateQuote draws them only while the helpers have set
 * realtimeEnabled. Socket events and drawing-bar callbacks redraw single line layers through
 * refreshPanels, which reads the shared caches.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import base.BaseBindingFragment
import com.github.brivelio.entities.KEntity
import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.R
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltalix.www.adapter.KlinePeriodPopAdapter
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.ConditionalOrderCache
import com.peltalix.www.app.PositionCache
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.SingleContractCache
import com.peltalix.www.app.StopProfitLossCache
import com.peltalix.www.app.TodayEntrustCache
import com.peltalix.www.app.WarningCache
import com.peltalix.www.bean.CommonIndexBean
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.databinding.FKlineBinding
import com.peltalix.www.event.Trade3000WsEvent
import com.peltalix.www.event.Trade3001WsEvent
import com.peltalix.www.event.Trade3003WsEvent
import com.peltalix.www.event.Trade3004WsEvent
import com.peltalix.www.event.WarnedEvent
import com.peltalix.www.event.WarningEvent
import com.peltalix.www.popwindow.DrawOrderPopWindow
import com.peltalix.www.popwindow.DrawStopLossPopWindow
import com.peltalix.www.popwindow.KlineSwitchPopWindow
import com.peltalix.www.popwindow.WarningDrawPopWindow
import com.peltalix.www.utils.CountdownTimer
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.MathUtils
import com.peltalix.www.utils.QuoteThrottle
import com.peltalix.www.utils.ToastUtils
import com.peltalix.www.utils.TradeCalendarUtils
import com.peltalix.www.view.chart.KLineView
import com.peltalix.www.view.chart.KLineViewChartConfig
import com.peltalix.www.view.chart.KLineViewLineIndexEma
import com.peltalix.www.view.chart.KLineViewLineIndexMa
import com.peltalix.www.view.chart.KLineViewLineIndexPb
import com.peltalix.www.view.chart.KLineViewLineIndexSar
import http.ApiClient
import http.ApiException
import indicator.IndexConfigs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * The detail screen's K-line page: bars of the chosen period paged from the server (older pages
 * on load-more, a 504 retried), the newest bar live from the quotes with a bar countdown, the
 * order / position / stop / warning / entrust lines, and the drawing bars with which a condition
 * order, a stop or a price warning is placed or moved by dragging its line. Its pieces are the
 * helper files around it (LoadTimeLinePageLambda, LoadChartDataLambda, AppendMoreDataLambda,
 * RetryOnTimeoutLambda, TickCallback, CountdownCallback, placeOrderSuspend, cancelOrderRequest,
 * SubmitOrderLambda, Delayed*Lambda, StopChartUpdate, ChartWarningCallback, RemoveWarnLambda, the
 * dismiss listeners and the post-operation refreshes).
 */
class FuturesKlineFragment(private val layoutRes: Int = R.layout.f_kline) : BaseBindingFragment<FKlineBinding>(),
    KLineView.LoadMoreCallback, KLineView.OnChartCustomGestureListener, KlineSwitchPopWindow.KlineSwitchPopWindowCallback {

    /**
     * Taken from the activity's "bean" extra in initView or from setExchange; while null,
     * loadKlines loads nothing.
     */
    var currentExchange: ExchangeBean? = null
        private set
    /** The period shown. */
    var chartSetting: KlinePeriodBean = AppPreferences.getKlinePeriod()
        private set
    /** Cursor of the next older page ("yyyy-MM-dd HH:mm:ss"; blank: no more data). */
    internal var endDateTime: String = ""
    /**
     * Last drawn quote price; used by refreshPanels when no quote is cached, and to decide whether
     * a new warning line is an upper or a lower one.
     */
    internal var lastPrice: Double = 0.0
    /**
     * Cleared by resetRealtime and set again only through setRealtimeEnabled; while false,
     * onMarketData and forwardUpdateQuote drop every quote.
     */
    private var realtimeEnabled = false
    private var smoothedValue = 0.0
    /**
     * Sum of the gaps between quote timestamps since the last reset; smoothing starts only once it
     * is above 0.
     */
    private var accumulatedDelta = 0.0
    private var initialTs = 0.0
    /**
     * Timestamp of the last accepted quote; 0 means no quote yet since the reset.
     */
    private var lastTs = 0.0
    /**
     * The job that draws the warning lines, started by toggleWarning and handed out by
     * getAnalysisJob.
     */
    private var analysisJob: Job? = null
    /**
     * loadKlines cancels both page jobs, so a page of an earlier contract or period cannot land
     * after the new one.
     */
    private var firstPageJob: Job? = null
    private var olderPageJob: Job? = null

    /**
     * Layer switches start from AppSettings; setIndicatorVisible and toggleAnalysis change them in
     * memory only.
     */
    private var showAnalysis = AppSettings.isChartLine()
    private var showEntrust = AppSettings.isChooseLine()
    private var showStop = AppSettings.isStopProfitLossLine()
    private var showPosition = AppSettings.isPositionLine()
    private var showWarning = AppSettings.isChartWarningLine()
    private var showTrade3000 = AppSettings.isRegisLine()

    /**
     * Null when the host context does not implement OnLineModifyCallback.
     */
    val callback: DayLineFragment2.OnLineModifyCallback? by lazy { mContext as? DayLineFragment2.OnLineModifyCallback }

    private val quoteThrottle by lazy {
        QuoteThrottle(KlineQuoteCallback(this))
    }
    private val countdown by lazy { CountdownTimer(TickCallback(this), CountdownCallback(this)) }
    private val switchPopWindow by lazy { KlineSwitchPopWindow(mContext, this) }

    /** The strip of the configured periods over the chart; a tap loads that period. */
    private val periodAdapter by lazy {
        // The configured periods are copied with select false, so markPeriod sets the highlight on
        // the copies only.
        KlinePeriodPopAdapter(AppSettings.getKlinePeriod()?.map { it.copy(select = false) }?.toMutableList()).apply {
            setOnItemClickListener { _, _, position -> onPeriodSelected(getItem(position)) }
        }
    }

    private val orderWindow by lazy {
        DrawOrderPopWindow(mContext).apply {
            setOnDrawListener(object : DrawOrderPopWindow.DrawOrderListener {
                override fun onAddOrder() {
                    // A new condition order starts the line drawing with no existing orders.
                    lifecycleScope.launch { DelayedTradeLambda(emptyList(), this@FuturesKlineFragment).invoke() }
                }
                override fun onModifyOrder(order: OrderEntity) = placeOrder(order)
                override fun onCancelOrder(order: OrderEntity) = cancelOrder(order)
            })
            // The order and stop bars share one dismiss listener type.
            setOnDismissListener(OrderDismissListener(this@FuturesKlineFragment))
        }
    }
    private val stopWindow by lazy {
        DrawStopLossPopWindow(mContext).apply {
            setOnDrawListener(object : DrawStopLossPopWindow.DrawStopListener {
                override fun onModifyStop(order: OrderEntity) = modifyStop(order)
                override fun onDeleteStop(order: OrderEntity) = modifyStop(order, true)
            })
            setOnDismissListener(OrderDismissListener(this@FuturesKlineFragment))
        }
    }
    private val warningWindow by lazy {
        WarningDrawPopWindow(mContext).apply {
            setOnDrawListener(ChartWarningCallback(this@FuturesKlineFragment))
            setOnDismissListener(WarningDismissListener(this@FuturesKlineFragment))
        }
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun onStatusChanged(status: Int) {}

    override fun initView() {
        // API 33 and above use the typed getParcelable; without an extra, the exchange already set
        // by setExchange is kept.
        currentExchange = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.intent?.extras?.getParcelable("bean", ExchangeBean::class.java)
        } else {
            @Suppress("DEPRECATION") activity?.intent?.extras?.getParcelable("bean")
        } ?: currentExchange
        binding.chart.setLoadMoreCallback(this)
        binding.chart.setOnChartCustomGestureListener(this)
        // A dragged line goes to the drawing bar of its tag (see modifyLine).
        binding.chart.onLineMoved = { modifyLine(it) }
        binding.periodList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.periodList.adapter = periodAdapter
        markPeriod()
    }

    /** The indicators chosen on the wheel (AppPreferences) on the chart: its styles, then its config built again. */
    private fun applyIndicators() {
        val chart = binding.chart
        chart.mCurBarStyle = AppPreferences.getKlineBarStyleName()
        chart.mCurBarStyle2 = AppPreferences.getKlineBarStyleName2()
        // Any style name not listed, including an unset one, gives the MA indicator.
        chart.mIndexLabelFactory = when (AppPreferences.getKlineStyleName()) {
            "EMA" -> KLineViewLineIndexEma(IndexConfigs.EmaConfig(), chart)
            "PUBU" -> KLineViewLineIndexPb(IndexConfigs.PbConfig(), chart)
            "SAR" -> KLineViewLineIndexSar(IndexConfigs.SarConfig(), chart)
            else -> KLineViewLineIndexMa(IndexConfigs.MaConfig(), chart)
        }
        // Set last, so the rebuilt config sees the bar styles and the label factory assigned
        // above.
        chart.setChartConfig(KLineViewChartConfig(mContext, chart)())
    }

    override fun initData() {
        loadKlines()
    }

    override fun onResume() {
        super.onResume()
        // Indicators are applied again on each resume, so choices made while the page was away
        // show up.
        applyIndicators()
    }

    override fun onPause() {
        super.onPause()
        // The countdown stops with the page; only forwardTimestamp starts it again.
        binding.chart.onPause()
        countdown.cancel()
    }

    // ------------------------------------------------------------------ host calls

    fun setExchange(exchange: ExchangeBean?) {
        // Both codes null also counts as equal. If the view is not ready, isDataLoaded is cleared
        // and nothing loads now.
        if (exchange?.contractCode == currentExchange?.contractCode) return
        currentExchange = exchange
        if (isViewReady) loadKlines() else isDataLoaded = false
    }

    fun setPeriod(period: KlinePeriodBean) {
        // Unlike setExchange, the same period is loaded again.
        chartSetting = period
        if (isViewReady) markPeriod()
        if (isViewReady) loadKlines() else isDataLoaded = false
    }

    fun reloadChart() {
        if (isViewReady) loadKlines()
    }

    fun setIndicatorVisible(toShow: Boolean, type: Int?) {
        // Types 1 to 6 change only the in-memory switch; any other type, null included, writes the
        // stop-line setting to AppSettings and leaves showStop as it is.
        when (type) {
            1 -> showAnalysis = toShow
            2 -> showEntrust = toShow
            3 -> showStop = toShow
            4 -> showPosition = toShow
            5 -> showWarning = toShow
            6 -> showTrade3000 = toShow
            else -> AppSettings.setStopProfitLossLine(toShow)
        }
        if (isViewReady) refreshKlineData()
    }

    fun toggleEntrust(toShow: Boolean) {
        // A bar opens only on the page shown (the detail screen hands each tool to both charts).
        if (!isViewReady || (toShow && !isShown)) return
        // Hiding skips the isShown check above, so a bar can be closed on a page not shown.
        if (!toShow) return orderWindow.dismiss()
        orderWindow.showPopupWindow()
        // Only untriggered (state 0) condition orders of the current contract are handed to the
        // drawing.
        val orders = ConditionalOrderCache.getOrders().filter { it.state == 0 && it.contractCode == currentExchange?.contractCode }
        lifecycleScope.launch { DelayedTradeLambda(orders, this@FuturesKlineFragment).invoke() }
    }

    fun toggleStopLoss(toShow: Boolean) {
        if (!isViewReady || (toShow && !isShown)) return
        if (!toShow) return stopWindow.dismiss()
        stopWindow.showPopupWindow()
        lifecycleScope.launch { StopChartUpdate(this@FuturesKlineFragment).invoke() }
    }

    fun toggleWarning(toShow: Boolean) {
        if (!isViewReady || (toShow && !isShown)) return
        if (!toShow) return warningWindow.dismiss()
        warningWindow.showPopupWindow()
        // Warnings are found by keys containing the user id; only untriggered ones of this
        // contract are drawn.
        val warnings = WarningCache.findByKeyContaining(AppPreferences.getUserId())
            .filter { it.state == 0 && it.contractCode == currentExchange?.contractCode }
        analysisJob = lifecycleScope.launch { DelayedWarnLambda(warnings, this@FuturesKlineFragment).invoke() }
    }

    fun toggleAnalysis(toShow: Boolean) {
        showAnalysis = toShow
        if (isViewReady) refreshKlineData()
    }

    fun onMarketData(item: MarketWsDataBean?) {
        // Quotes of another contract, or any quote while realtime is off, change no state.
        val data = item?.data ?: return
        if (data.cd != currentExchange?.contractCode || !realtimeEnabled) return
        // With timestamps 100, 103, 105: the first quote sets lastTs 100; the second adds 3 but
        // skips smoothing, since the sum was still 0; the third smooths with gap 2 and ends at sum
        // 5.
        if (accumulatedDelta > 0 && lastTs > 0) {
            smoothedValue = MathUtils.smooth(data.lp * (data.ts - lastTs), data.ts - lastTs, smoothedValue * lastTs, lastTs)
        }
        accumulatedDelta += if (lastTs > 0) data.ts - lastTs else 0.0
        lastTs = data.ts
        // The smoothing state changes even before the view is ready; only drawing waits for it.
        if (isViewReady) quoteThrottle.submit(data)
    }

    // ------------------------------------------------------------------ loading

    /** The first page of the period, from now (intraday) or from the end of today's calendar. */
    private fun loadKlines() {
        // Runs before the null check, so live quotes and the countdown stop even when there is no
        // contract.
        resetRealtime()
        val exchange = currentExchange ?: return
        // Intraday types 1 to 3 page back from now; longer periods start at the end of today's
        // trade-calendar entry, or at now when the product has none.
        endDateTime = when (chartSetting.type) {
            1, 2, 3 -> DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            else -> TradeCalendarUtils.findTradeCalendar(exchange.productCode, System.currentTimeMillis(), 0)?.endDateTime
                ?: DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        }
        firstPageJob?.cancel()
        olderPageJob?.cancel()
        // A new job replaces both old ones; a nonzero retCode ends it with the chart unchanged.
        firstPageJob = lifecycleScope.launch(Dispatchers.Default) {
            val result = withContext(Dispatchers.IO) { LoadTimeLinePageLambda(mContext, this@FuturesKlineFragment, PAGE_SIZE) }
            if (result.retCode != 0) return@launch
            // dataList is used when present, otherwise result.
            val list = toEntities(result.data?.dataList ?: result.data?.result)
            withContext(Dispatchers.Main) { LoadChartDataLambda(this@FuturesKlineFragment, list, true).invoke() }
        }
    }

    /** The page before the oldest bar; a 504 is asked again (RetryOnTimeoutLambda). */
    private fun loadOlderKlines() {
        if (currentExchange == null) return
        // A blank cursor means the last page gave no cursor row; the chart gets an empty append
        // and the user sees the end-of-data toast.
        if (endDateTime.isBlank()) {
            binding.chart.appendLeftKEntities(emptyList())
            Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show()
            return
        }
        // The cursor moves back before the request: a 5-minute period (type 2, period 5) turns
        // 10:30:00 into 10:25:00.
        endDateTime = previousCursor(endDateTime, chartSetting)
        olderPageJob = lifecycleScope.launch(Dispatchers.Default) {

            val result = withContext(Dispatchers.IO) { LoadTimeLinePageLambda(mContext, this@FuturesKlineFragment, PAGE_SIZE) }
            withContext(Dispatchers.Main) {
                if (result.retCode == 0) {
                    // After the older bars are appended, an empty left append follows on success
                    // as well as on failure.
                    AppendMoreDataLambda(toEntities(result.data?.dataList ?: result.data?.result), this@FuturesKlineFragment)
                    binding.chart.appendLeftKEntities(emptyList())
                } else {
                    binding.chart.appendLeftKEntities(emptyList())
                    // On failure, RetryOnTimeoutLambda decides from the result whether to ask
                    // again.
                    RetryOnTimeoutLambda(result, this@FuturesKlineFragment)
                }
            }
        }
    }

    /** Bars with a close above 0, oldest first; the oldest bar's end (intraday) or day becomes the next cursor. */
    private fun toEntities(rows: List<com.peltalix.www.bean.TimeLineBean>?): List<KEntity> {
        // Rows with a missing or non-positive close are dropped; a time longer than 10 characters
        // is parsed with seconds, a shorter one as a date.
        val list = (rows ?: emptyList()).filter { (it.closePrice ?: 0.0) > 0 }.map {
            KEntity(DateUtils.parseTime(it.time, if ((it.time?.length ?: 0) > 10) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd")).apply {
                avg = it.avgPrice; high = it.highPrice; low = it.lowPrice; open = it.openPrice
                close = it.closePrice; volume = it.volume; count = it.count
            }
        }
        // The cursor comes from the unfiltered rows, so a dropped row can still supply it; no
        // usable row leaves it blank, which ends load-more.
        endDateTime = when (chartSetting.type) {
            1, 2, 3 -> rows?.firstOrNull { !it.endTime.isNullOrBlank() }?.endTime ?: ""
            else -> rows?.firstOrNull { !it.time.isNullOrBlank() }?.time ?: ""
        }
        return list
    }

    /** Request parameters of the period (LoadTimeLinePageLambda adds the page size). */
    fun getParamsMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        val code = currentExchange?.contractCode ?: ""
        when (chartSetting.type) {
            1, 2, 3 -> {
                map["code"] = code
                map["endDate"] = endDateTime
                // Type 3 is sent in minutes: a 1-hour period gives minSize 60; types 1 and 2 send
                // the period unchanged.
                map["minSize"] = if (chartSetting.type == 3) chartSetting.period * 60 else chartSetting.period
            }
            else -> {
                map["systemName"] = code
                // Longer periods send only the date part of the cursor.
                map["endDate"] = endDateTime.take(10)
                when (chartSetting.type) {
                    4 -> map["daySize"] = chartSetting.period
                    // Weeks are sent as days: a 2-week period gives daySize 14; any type other
                    // than 4 and 5 sends monthSize.
                    5 -> map["daySize"] = chartSetting.period * 7
                    else -> map["monthSize"] = chartSetting.period
                }
            }
        }
        return map
    }

    fun getKLineState(): KlinePeriodBean = chartSetting

    private fun markPeriod() {
        periodAdapter.data.forEachIndexed { i, p ->
            val select = p.type == chartSetting.type && p.period == chartSetting.period
            // Only rows whose highlight changes are notified, with the period-name view id as the
            // payload.
            if (p.select != select) { p.select = select; periodAdapter.notifyItemChanged(i, R.id.tv_period_name) }
        }
    }

    // ------------------------------------------------------------------ names the helpers call

    fun getAnalysisJob(): Job? = analysisJob
    /**
     * These accessors let the helper files set the live state held in the private fields above.
     */
    fun getSmoothedValue(): Double = smoothedValue
    fun setSmoothedValue(value: Double) { smoothedValue = value }
    fun setAccumulatedDelta(value: Double) { accumulatedDelta = value }
    fun setInitialTs(value: Double) { initialTs = value }
    fun setRealtimeEnabled(enabled: Boolean) { realtimeEnabled = enabled }

    /** The request is over (the progress shown by the drawing bars goes away). */
    fun refreshOrders() = dismissLoading()
    fun refreshData() = dismissLoading()
    fun resetChart() = dismissLoading()
    fun resetState() = dismissLoading()

    /** Redraws every line layer. */
    fun refreshKlineData() = refreshPanels(null)

    /** Asks the server clock; inside a trading frame the bar countdown runs to the period's end. */
    fun forwardLoadLatest() {
        lifecycleScope.launch(Dispatchers.IO) {
            // A failed call becomes a result through fromThrowable; a result without data ends
            // silently.
            val result = try { ApiClient.getApiService(mContext).getServerTime() } catch (e: Throwable) { ApiException.fromThrowable<String>(mContext, e) }
            val time = result.data ?: return@launch
            // The server time carries milliseconds and is parsed with the China locale.
            withContext(Dispatchers.Main) { forwardTimestamp(DateUtils.parseTime(time, "yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA)) }
        }
    }

    fun forwardLoadMore() = loadOlderKlines()

    fun forwardUpdateQuote(quote: QuoteBean) {
        if (quote.cd != currentExchange?.contractCode || !realtimeEnabled) return
        // lastPrice is updated before the chart, so the line layers redrawn later use this price.
        lastPrice = quote.lp
        binding.chart.updateLatest(quote, accumulatedDelta, smoothedValue)
    }

    /** The bar countdown of an intraday period, while `timestamp` lies in one of today's frames. */
    fun forwardTimestamp(timestamp: Long) {
        // Bar length in seconds: type 1 is seconds, type 2 minutes, type 3 hours; a 15-minute bar
        // gives 900. Longer periods give 0, which cancels the countdown.
        val seconds = when (chartSetting.type) {
            1 -> chartSetting.period
            2 -> chartSetting.period * 60
            3 -> chartSetting.period * 3600
            else -> 0
        }
        val frames = TradeCalendarUtils.findTradeCalendar(currentExchange?.productCode, timestamp, 0)?.frameList ?: emptyList()
        // Open means the timestamp lies in some frame, start included and end excluded.
        val open = frames.any {
            DateUtils.parseTime(it.startDateTime, "yyyy-MM-dd HH:mm:ss", Locale.CHINA) <= timestamp &&
                timestamp < DateUtils.parseTime(it.endDateTime, "yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        }
        // K线剩余时间 off: the timer still starts each new bar, its countdown is not shown.
        binding.countdownView.visibility = if (AppSettings.isKlineRemainderTime) View.VISIBLE else View.GONE
        // The start is cut to whole seconds: 12_345_678 becomes 12_345_000.
        if (seconds > 0 && open) countdown.start(timestamp / 1000 * 1000, DateUtils.getPeriodEnd(timestamp, seconds), seconds)
        else countdown.cancel()
    }

    /** A dragged (or new) warning line: the warning gets the line's price and is stored. */
    fun forwardAddWarning(entity: OrderEntity) {
        val code = currentExchange?.contractCode ?: return
        // An existing warning is matched by warnId equal to the line id, last match winning;
        // otherwise a new one is built, its contract name looked up by the code joined with
        // isMainConnection, falling back to the code.
        val warning = WarningCache.findByKeyContaining(AppPreferences.getUserId()).lastOrNull { it.warnId == entity.id }
            ?: WarningBean("warning_${System.currentTimeMillis()}", code,
                SingleContractCache.getExchange(code + currentExchange?.isMainConnection)?.contractName ?: code)
        // A stored line tagged "上限价" sets the upper price and other stored lines the lower; a new
        // line compares with lastPrice: at 100, a line at 102 is upper and one at 98 lower.
        if (entity.id.isNotBlank() && entity.priceTag == "上限价") warning.warningUpPrice = entity.price
        else if (entity.id.isNotBlank()) warning.warningDownPrice = entity.price
        else if (entity.price >= lastPrice) warning.warningUpPrice = entity.price else warning.warningDownPrice = entity.price
        WarningCache.put(warning.warnId, warning)
        EventBus.getDefault().post(WarningEvent())
        // Closing with tag "Warning" empties the warning bar and redraws every layer.
        forwardCloseDrawWindow(false, "Warning")
    }

    fun forwardRemoveWarning(entity: OrderEntity) {
        // A line with a blank id was never stored, so it is only reset.
        if (entity.id.isBlank()) return forwardCloseDrawWindow(false, entity.tag)
        lifecycleScope.launch(Dispatchers.Default) { RemoveWarnLambda(entity, this@FuturesKlineFragment).invoke() }
    }

    /** The drawn line of a layer is reset: new lines dropped, the bar emptied, layers redrawn. */
    fun forwardCloseDrawWindow(isExit: Boolean, tag: String?) {
        // Drawing mode is left only when isExit is true; the other reset steps run either way.
        if (isExit) binding.chart.exitDrawModel()
        when (tag) {
            "Warning" -> warningWindow.setOrderEntity(null)
            "3003" -> orderWindow.setOrderEntity(null)
            "3004" -> stopWindow.setOrderEntity(null, currentExchange?.contractCode ?: "")
        }
        refreshPanels(null)
    }

    // ------------------------------------------------------------------ drawing

    private fun modifyLine(entity: OrderEntity) {
        when (entity.tag) {
            "Warning" -> warningWindow.setOrderEntity(entity)
            "3001", "3003" -> orderWindow.setOrderEntity(entity)
            "3004" -> stopWindow.setOrderEntity(entity, currentExchange?.contractCode ?: "")
        }
    }

    private fun placeOrder(entity: OrderEntity) {
        // The loading shown here goes away through refreshOrders, refreshData, resetChart or
        // resetState.
        showLoading()
        lifecycleScope.launch(Dispatchers.Default) {
            val result = placeOrderSuspend(mContext, entity)
            withContext(Dispatchers.Main) {
                // errorCode 0 goes to TradeRefreshCoroutine; any other code resets the state.
                if (result.errorCode == 0) TradeRefreshCoroutine(result) else ResetStateLambda(this@FuturesKlineFragment)()
            }
        }
    }

    private fun cancelOrder(entity: OrderEntity) {
        // A line not yet saved has no id and is only reset, with no request.
        if (entity.id.isBlank()) return forwardCloseDrawWindow(false, entity.tag)
        showLoading()
        lifecycleScope.launch(Dispatchers.Default) {
            val result = cancelOrderRequest(mContext, entity, this@FuturesKlineFragment)
            withContext(Dispatchers.Main) {
                if (result.errorCode == 0) {
                    // The order is removed from the list getOrders returns before the delayed
                    // refresh runs.
                    ConditionalOrderCache.getOrders().removeIf { it.orderId == entity.id }
                    RefreshAfterDelay(this@FuturesKlineFragment, entity)
                    DeleteSuccess(this@FuturesKlineFragment, entity)
                } else refreshData()
            }
        }
    }

    /** A dragged stop line (or its removal, which clears the dragged trigger) on the server. */
    private fun modifyStop(entity: OrderEntity, remove: Boolean = false) {
        // Without a cached quote of the contract, nothing happens and no message appears.
        val quote = QuoteCache.getQuote(currentExchange?.contractCode ?: "")?.data ?: return
        // Only an untriggered (state 0) stop with the line's id can be changed; otherwise a toast
        // ends the call.
        val stop = StopProfitLossCache.getOrders().firstOrNull { it.state == 0 && it.orderId == entity.id }
            ?: return Toast.makeText(mContext, "不能修改已触发的止盈止损单", Toast.LENGTH_SHORT).show()
        showLoading()
        lifecycleScope.launch(Dispatchers.Default) {
            val result = SubmitOrderLambda(mContext, entity, quote, null, stop, remove, stop, this@FuturesKlineFragment)()
            // A success refreshes after a delay; a failure refreshes right away.
            withContext(Dispatchers.Main) { if (result.errorCode == 0) delayedRefreshSuspend(entity) else refreshSuspend() }
        }
    }

    private fun refreshPanels(type: String?) {
        // A null type redraws every layer; a tag redraws only its own. A hidden layer is drawn
        // with an empty list, which clears it.
        val chart = binding.chart
        chart.contractCode = currentExchange?.contractCode
        val quote = QuoteCache.getQuote(currentExchange?.contractCode ?: "")?.data
        // Position and stop lines use the cached quote price, or lastPrice when no quote is
        // cached.
        val lp = quote?.lp ?: lastPrice
        if (type == null || type == "3003") chart.drawEntrustData(if (showEntrust) ConditionalOrderCache.getOrders().filter { it.state == 0 } else emptyList())
        if (type == null || type == "3001") chart.drawPositionData(if (showPosition) PositionCache.getPositions() else emptyList(), lp)
        if (type == null || type == "Warning") chart.drawWarningData(if (showWarning) WarningCache.findByKeyContaining(AppPreferences.getUserId()).filter { it.state == 0 } else emptyList())
        if (type == null || type == "3004") chart.drawStopData(if (showStop) StopProfitLossCache.getOrders().filter { it.state == 0 } else emptyList(), lp)
        // Only today's entrusts in states 1, 2, 4, 9 and 10 are drawn.
        if (type == null || type == "3000") chart.draw3000Data(if (showTrade3000) TodayEntrustCache.getEntrusts(AppPreferences.getUserId()).filter { it.state in listOf(1, 2, 4, 9, 10) } else emptyList())
        if (type == null || type == "Analysis") chart.drawAnalysisData(showAnalysis, ToastUtils.Formats.formatPeriodLabel(mContext, chartSetting), currentExchange)
    }

    /**
     * initialTs and lastPrice are kept across the reset.
     */
    private fun resetRealtime() {
        realtimeEnabled = false
        smoothedValue = 0.0
        accumulatedDelta = 0.0
        lastTs = 0.0
        countdown.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3000(event: Trade3000WsEvent?) { if (isViewReady) refreshPanels("3000") }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3001(event: Trade3001WsEvent?) { if (isViewReady) refreshPanels("3001") }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3003(event: Trade3003WsEvent?) { if (isViewReady) refreshPanels("3003") }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3004(event: Trade3004WsEvent?) { if (isViewReady) refreshPanels("3004") }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun warnedEvent(event: WarnedEvent?) { if (isViewReady) refreshPanels("Warning") }

    // ------------------------------------------------------------------ chart callbacks

    override fun load() = loadOlderKlines()

    override fun doubleClick(childIndex: Int) {}

    /**
     * A tap on a sub chart opens the wheel on the sub-indicator page for that child.
     */
    override fun barChartClick(childIndex: Int, clickView: View) {
        switchPopWindow.showPopupWindow()
        switchPopWindow.setSwitchData("副图指标", childIndex)
    }

    override fun lineChartClick(x: Float, y: Float, childIndex: Int, clickView: View) {
        switchPopWindow.showPopupWindow()
        // A tap on the right half of the main chart opens the main indicators, one on the left
        // half the periods.
        switchPopWindow.setSwitchData(if (x >= clickView.width / 2) "主图指标" else "K线周期", 0)
    }

    // KlineSwitchPopWindow: a period chosen on the wheel is saved and loaded

    override fun onPeriodSelected(item: KlinePeriodBean?) {
        item ?: return
        // The period is saved before it loads, so a new page later opens on it too.
        AppPreferences.setKlinePeriod(item)
        switchPopWindow.dismiss()
        setPeriod(item)
    }

    override fun onPeriodCustom() {}

    override fun onMainIndicatorSelected(item: CommonIndexBean?) {
        item?.let { AppPreferences.setKlineStyleName(it.name) }
        applyIndicators()
    }

    override fun onSubIndicatorSelected(item: CommonIndexBean?, selectedIndex: Int) {
        // Sub chart 4 stores the second bar style; every other index stores the first.
        item?.let { if (selectedIndex == 4) AppPreferences.setKlineBarStyleName2(it.name) else AppPreferences.setKlineBarStyleName(it.name) }
        applyIndicators()
    }

    override fun onMainIndicatorAdd() {}
    override fun onMainIndicatorSettings() {}
    override fun onSubIndicatorMenu(selectIndex: Int) {}

    companion object {
        /**
         * Rows asked for in each page request.
         */
        private const val PAGE_SIZE = 300

        @JvmStatic
        fun getContext(fragment: FuturesKlineFragment): Context? = fragment.context

        @JvmStatic
        fun forwardCloseDrawWindow(fragment: FuturesKlineFragment, isExit: Boolean, tag: String?) = fragment.forwardCloseDrawWindow(isExit, tag)

        /** The cursor one period before `end` for intraday periods (the bar at `end` is held already); days and longer unchanged. */
        fun previousCursor(end: String, period: KlinePeriodBean): String {
            // Whole days and longer return the cursor unchanged, since their requests use only the
            // date part.
            val step = when (period.type) {
                1 -> period.period * 1000L
                2 -> period.period * 60_000L
                3 -> period.period * 3_600_000L
                else -> return end
            }
            return DateUtils.formatMillis(DateUtils.parseTime(end, "yyyy-MM-dd HH:mm:ss") - step, "yyyy-MM-dd HH:mm:ss")
        }
    }
}
