/*
 * Shows a contract's intraday minute chart and keeps it live. refreshChart clears tick state and
 * fetches today's minute points. It stores them in TimelineCache and hands them to the chart, then
 * chains fetchNextTimeLine for earlier days and asks the server time to start the bar countdown.
 * Incoming ticks in setRealData update a time-weighted average and the elapsed time, then go to a
 * QuoteThrottle, and updateLatest draws quotes only after today's data is drawn. Order, position,
 * warning and stop overlays are redrawn from shared caches, either all together or one at a time
 * when the matching EventBus event arrives.
 */
package com.peltalix.www.fragment

import androidx.lifecycle.lifecycleScope
import base.BaseBindingFragment
import com.github.brivelio.entities.CustomLineEntity
import com.github.brivelio.entities.Highlight
import com.github.brivelio.entities.KEntity
import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.R
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.ConditionalOrderCache
import com.peltalix.www.app.PositionCache
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.StopProfitLossCache
import com.peltalix.www.app.TimelineCache
import com.peltalix.www.app.TodayEntrustCache
import com.peltalix.www.app.WarningCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.bean.TimeKEntity
import com.peltalix.www.databinding.FOrderDayLineBinding
import com.peltalix.www.event.Trade3000WsEvent
import com.peltalix.www.event.Trade3001WsEvent
import com.peltalix.www.event.Trade3003WsEvent
import com.peltalix.www.event.Trade3004WsEvent
import com.peltalix.www.event.WarnedEvent
import com.peltalix.www.http.HttpRequest
import com.peltalix.www.utils.CountdownTimer
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.GsonUtil
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.MathUtils
import com.peltalix.www.utils.QuoteThrottle
import com.peltalix.www.utils.TradeCalendarUtils
import com.peltalix.www.view.chart.DayLineView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * The layout id comes from the constructor, with R.layout.e0 as the default; the chart's scale,
 * highlight, custom and gesture listeners are all this fragment, registered in initListeners.
 */
class DayLineFragment(private val layoutRes: Int = R.layout.e0) : BaseBindingFragment<FOrderDayLineBinding>(), DayLineView.OnCustomScaleListener, DayLineView.HighlightCallback, DayLineView.OnCustomCallback, DayLineView.OnChartCustomGestureListener {

    /**
     * The current contract. Its contractCode keys the quote and timeline caches and the history
     * requests, and its productCode selects the trade calendar.
     */
    internal var exchangeBean: ExchangeBean? = null

    /**
     * True only after today's minute data has been handed to the chart; until then setRealData and
     * updateLatest ignore every tick.
     */
    private var isDrawBc = false
    /**
     * Counts the earlier trading days the fetchNextTimeLine chain has loaded since the last
     * refreshChart; the next day requested is at calendar offset nextLoadDay + 1.
     */
    private var nextLoadDay = 0
    /**
     * Timestamp of the previous tick, or 0.0 before the first tick after a reset.
     */
    private var lastTimeStamp = 0.0
    /**
     * Sum of the gaps between ticks since the last reset; ticks at 100, 103 and 110 leave it at 0,
     * then 3, then 10.
     */
    internal var totalTime = 0.0
    /**
     * Set once, on the first matching tick after a reset, to that tick's ts minus totalTime.
     */
    internal var timeStamp = 0.0

    //avg移动平均线
    internal var avg = 0.0

    //时间加载的范围
    private var timeLoadDay = AppSettings.timeLoadDaySetting - 1
    //交易数据显示的默认状态
    private var isAnalysis = AppSettings.isChartLine
    /**
     * Visibility flags for the overlays, read by refreshTradeData and changed by setLineVisible;
     * while a flag is false its overlay is drawn from an empty list.
     */
    private var isTrade3003 = AppSettings.isChooseLine
    private var isTrade3004 = AppSettings.isStopProfitLossLine
    private var isTrade3001 = AppSettings.isPositionLine
    private var isWarning = AppSettings.isChartWarningLine
    private var isTrade3000 = AppSettings.isRegisLine

    /**
     * Switches contract only when the contract code differs; passing the same code, or null while
     * none is set, does nothing.
     */
    fun setExchangeBean(bean: ExchangeBean?) {
        if (bean?.contractCode != this.exchangeBean?.contractCode) {
            reSet()
            this.exchangeBean = bean
            reSet()
            // Without a ready view nothing is requested here and isInit is cleared; refreshChart
            // runs from onResume and reads the new bean then.
            if (!isReady) {
                isInit = false
            } else {
                // Reloads at once with needReconnect set, so setTimeData receives true as its last
                // argument.
                refreshChart(true)
            }
        }
    }

    fun reload() {
        if (isReady) {
            refreshChart(true)
        }
    }

    override fun initViews() {
    }

    override fun initListeners() {
        bindView.chart.setOnCustomScaleListener(this)
        bindView.chart.setHighlightCallback(this)
        bindView.chart.setOnCustomCallback(this)
        bindView.chart.setOnChartCustomGestureListener(this)
    }

    override fun onStatusChanged(status: Int) {
    }

    override fun updateAnalysis() {
    }

    override fun onResume() {
        super.onResume()
        refreshChart()
    }

    override fun onPause() {
        super.onPause()
        // Stops the countdown while paused; onResume reloads the chart, and that reload restarts
        // the countdown through loadTime.
        bindView.chart.onPause()
        countDownTimerManager.cancel()
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    // Starts the bar countdown when the timestamp lies inside one of today's trading frames
    internal fun countTimeLeft(timestamp: Long) {
        // Offset 0 asks the calendar for today. Without a calendar for today, or with a timestamp
        // outside every frame, the countdown is cancelled.
        val cTimeBean = TradeCalendarUtils.getTradeCalendar(exchangeBean?.productCode, System.currentTimeMillis(), 0)
        if (cTimeBean != null) {
            for (bean in cTimeBean.frameList) {
                val beginTs = DateUtils.parseTime(bean.startDateTime, "yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                val endTs = DateUtils.parseTime(bean.endDateTime, "yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                if (timestamp >= beginTs && timestamp < endTs) {
                    // Integer division drops the milliseconds, so 1234567 becomes 1234000.
                    val startTs = timestamp / 1000 * 1000
                    val duration = DateUtils.getPeriodEndTime(timestamp, 60)
                    countDownTimerManager.start(startTs, duration, 60)
                    return
                }
            }
            countDownTimerManager.cancel()
            return
        }
        countDownTimerManager.cancel()
    }

    /**
     * Loads one more earlier day for addDay: the day at offset timeLoadDay + 1 is fetched and
     * added on the left with its split marks, and timeLoadDay grows by one. When the calendar or
     * date is missing or the request fails, the chart is enabled again without loading.
     */
    private fun fetchTimeLine() {
        exchangeBean ?: return
        val offset = timeLoadDay + 1
        val lastCTime = exchangeBean?.contractCode ?: ""
        // Today's calendar is checked first, and only then is the earlier day looked up.
        if (TradeCalendarUtils.getTradeCalendar(exchangeBean?.productCode, System.currentTimeMillis(), 0) != null) {
            val timeLineBean = TradeCalendarUtils.getTradeCalendar(exchangeBean?.productCode, System.currentTimeMillis(), offset)
            if (timeLineBean != null && !timeLineBean.nowDate.isNullOrBlank()) {
                lifecycleScope.launch(Dispatchers.Default) {
                    val context = mContext
                    val result = withContext(Dispatchers.IO) {
                        HttpRequest.historyTimeLine(context, exchangeBean?.contractCode, timeLineBean.nowDate)
                    }
                    if (result.retCode == 0) {
                        val timeLine = mutableListOf<KEntity>()
                        result.data?.dataList?.forEach {
                            // Points with a missing or non-positive close price are dropped; each
                            // kept point is placed at its parsed time.
                            if ((it.closePrice ?: 0.0) > 0.0) timeLine.add(KEntity(
                                    DateUtils.parseTime(
                                        it.time,
                                        "yyyy-MM-dd HH:mm:ss"
                                    )
                                ).apply {
                                    avg = it.avgPrice
                                    high = it.highPrice
                                    low = it.lowPrice
                                    open = it.openPrice
                                    close = it.closePrice
                                    volume = it.volume
                                    count = it.count
                                    pslp =
                                        it.pslp
                                    tr = it.tr
                                })
                        }
                        if (timeLine.isNotEmpty()) {
                            // Earlier days are cached under "pre_" + code + "_" + date, apart from
                            // today's key in refreshChart. An empty day is not cached but is still
                            // passed to the chart.
                            TimelineCache.put("pre_" + lastCTime + "_" + timeLineBean.nowDate, TimeKEntity(timeLineBean.nowDate, timeLine))
                        }
                        withContext(Dispatchers.Main) {
                            bindView.chart.appendLeftTimeData(timeLine)
                            bindView.chart.addLeftTimeSplitEntities(timeLineBean)
                            // timeLoadDay grows only after a successful load, so a failed request
                            // leaves the day count unchanged.
                            timeLoadDay++
                            bindView.chart.isEnabled = true
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            bindView.chart.isEnabled = true
                        }
                    }
                }
            } else {
                bindView.chart.isEnabled = true
            }
        } else {
            LogUtils.log("指定日期的分时 mBean：${GsonUtil.gson.toJson(exchangeBean)}")
            bindView.chart.isEnabled = true
        }
    }

    // Loads the earlier trading days one after another until timeLoadDay days are shown
    private fun fetchNextTimeLine() {
        // The chart stays disabled while the chain runs. It is enabled again when the last day
        // has arrived or the chain stops.
        if (exchangeBean != null && timeLoadDay > 0) {
            bindView.chart.isEnabled = false
            val lastCTime = exchangeBean?.contractCode ?: ""
            if (TradeCalendarUtils.getTradeCalendar(exchangeBean?.productCode, System.currentTimeMillis(), 0) != null) {
                // With timeLoadDay 2, the chain asks for offsets 1 and 2, then stops when
                // nextLoadDay reaches 2 and enables the chart.
                val timeLineBean = TradeCalendarUtils.getTradeCalendar(exchangeBean?.productCode, System.currentTimeMillis(), nextLoadDay + 1)
                if (timeLineBean != null && !timeLineBean.nowDate.isNullOrBlank()) {
                    lifecycleScope.launch(Dispatchers.Default) {
                        val context = mContext
                        val result = withContext(Dispatchers.IO) {
                            HttpRequest.historyTimeLine(context, exchangeBean?.contractCode, timeLineBean.nowDate)
                        }
                        if (result.retCode == 0) {
                            val timeLine = mutableListOf<KEntity>()
                            result.data?.dataList?.forEach {
                                if ((it.closePrice ?: 0.0) > 0.0) timeLine.add(KEntity(
                                        DateUtils.parseTime(
                                            it.time,
                                            "yyyy-MM-dd HH:mm:ss"
                                        )
                                    ).apply {
                                        avg = it.avgPrice
                                        high = it.highPrice
                                        low = it.lowPrice
                                        open = it.openPrice
                                        close = it.closePrice
                                        volume = it.volume
                                        count = it.count
                                        pslp = it.pslp
                                        tr = it.tr
                                    })
                            }
                            if (timeLine.isNotEmpty()) {
                                TimelineCache.put("pre_" + lastCTime + "_" + timeLineBean.nowDate, TimeKEntity(timeLineBean.nowDate, timeLine))
                            }
                            withContext(Dispatchers.Main) {
                                bindView.chart.appendLeftNextTimeData(timeLine)
                                bindView.chart.addLeftTimeSplitEntities(timeLineBean)
                                // The next call runs on the main thread and launches its own
                                // coroutine, so the earlier days arrive one after another, each
                                // added after the previous one.
                                nextLoadDay++
                                if (nextLoadDay < timeLoadDay) {
                                    fetchNextTimeLine()
                                } else {
                                    bindView.chart.isEnabled = true
                                }
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                bindView.chart.isEnabled = true
                            }
                        }
                    }
                } else {
                    bindView.chart.isEnabled = true
                }
            } else {
                LogUtils.log("指定日期的分时 mBean：${GsonUtil.gson.toJson(exchangeBean)}")
                bindView.chart.isEnabled = true
            }
        }
    }

    private fun loadTime() {

        // The countdown starts from the server time, not the device clock; a failed request leaves
        // the countdown off, since refreshChart's reset has cancelled it.
        lifecycleScope.launch(Dispatchers.IO) {
            val context = mContext
            val result = withContext(Dispatchers.IO) {
                HttpRequest.serverTime(context)
            }
            if (result.retCode == 0) {
                withContext(Dispatchers.Main) {
                    result.data?.let { countTimeLeft(it) }
                }
            }
        }
    }

    /**
     * A null tag redraws every overlay, and a tag such as "3001" redraws only that overlay, which
     * is how the EventBus handlers use it. Nothing is drawn until a quote for the contract is
     * cached, because the position and stop overlays need its lp.
     */
    private fun refreshTradeData(tag: String? = null) {
        val currentCode = exchangeBean?.contractCode ?: ""
        val mData = QuoteCache.getQuote(currentCode)?.data
        mData ?: return
        if (tag == null || tag == "3003") {
            val entrustData = if (isTrade3003) ConditionalOrderCache.orders.filter { it.state == 0 } else emptyList()
            bindView.chart.drawEntrustData(entrustData)
        }
        if (tag == null || tag == "3001") {
            val positionData = if (isTrade3001) PositionCache.positions else emptyList()
            bindView.chart.drawPositionData(positionData, mData.lp)
        }
        if (tag == null || tag == "Warning") {
            // Warnings are matched by keys containing the user id, and only entries in state 0 are
            // drawn.
            val warningData = if (isWarning) WarningCache.findByKeyContaining(AppPreferences.userId).filter { it.state == 0 } else emptyList()
            bindView.chart.drawWarningData(warningData)
        }
        if (tag == null || tag == "3004") {
            val stopData = if (isTrade3004) StopProfitLossCache.orders.filter { it.state == 0 } else emptyList()
            bindView.chart.drawStopData(stopData, mData.lp)
        }
        if (tag == null || tag == "3000") {
            // Only today's entrusts whose state is 1, 2, 4, 9 or 10 are drawn.
            val orderData = if (isTrade3000) TodayEntrustCache.getEntrusts(AppPreferences.userId).filter { it.state in listOf(1,2,4,9,10) } else emptyList()
            bindView.chart.draw3000Data(orderData)
        }
        if (tag == null || tag == "Analysis") {
            bindView.chart.drawAnalysisData(isAnalysis, bean = exchangeBean)
        }
    }

    /**
     * A type from 1 to 6 sets one overlay flag here; any other value, null included, goes to
     * AppSettings.setStopProfitLossLine instead. The overlays are redrawn at once when the view is
     * ready.
     */
    fun setLineVisible(toShow: Boolean, type: Int?) {
        when (type) {
            1 -> isAnalysis = toShow
            2 -> isTrade3003 = toShow
            3 -> isTrade3004 = toShow
            4 -> isTrade3001 = toShow
            5 -> isWarning = toShow
            6 -> isTrade3000 = toShow
            else -> AppSettings.setStopProfitLossLine(toShow)
        }
        if (isReady) {
            refreshTradeData()
        }
    }

    /**
     * Reloads today's minute data. The last argument to setTimeData is true when needReconnect is
     * set or the contract code differs from the chart's.
     */
    private fun refreshChart(needReconnect: Boolean = false) {
        reSet()
        val curBean = exchangeBean ?: return
        val contractCode = curBean.contractCode ?: return
        // For a new contract, the chart's bars and entities are cleared on the main thread.
        val curTimeIsChanged = contractCode != bindView.chart.contractCode

        val mCurDayBean = TradeCalendarUtils.getTradeCalendar(curBean.productCode, System.currentTimeMillis(), 0)

        if (curTimeIsChanged) {
            lifecycleScope.launch(Dispatchers.Default) {
                withContext(Dispatchers.Main) {
                    bindView.chart.clearBC()
                    bindView.chart.deleteAll(true)
                }
            }
        }
        lifecycleScope.launch(Dispatchers.Default) {
            val context = mContext
            val result = withContext(Dispatchers.IO) {
                requestTimeLine(context, contractCode)
            }
            if (result.retCode == 0) {
                val timeLine = mutableListOf<KEntity>()
                // Today's points join date and time in minute format, unlike history rows that
                // carry seconds, and they do not set pslp or tr.
                result.data?.result?.forEach {
                    if ((it.closePrice ?: 0.0) > 0.0) timeLine.add(
                        KEntity(
                            DateUtils.parseTime(
                                it.date + " " + it.time,
                                "yyyy-MM-dd HH:mm"
                            )
                        ).apply {
                            avg = it.avgPrice
                            high = it.highPrice
                            low = it.lowPrice
                            open = it.openPrice
                            close = it.closePrice
                            volume = it.volume
                            count = it.count
                        })
                }
                // Cached even when empty, keyed by code and today's date; without a calendar the
                // key ends in "null" and the stored date is empty.
                TimelineCache.put(contractCode + "_" + mCurDayBean?.nowDate, TimeKEntity(mCurDayBean?.nowDate ?: "", timeLine))
                withContext(Dispatchers.Main) {
                    bindView.chart.setTimeData(contractCode, mCurDayBean, timeLine, needReconnect || curTimeIsChanged)
                    // From here ticks are accepted, earlier days reload from offset 1 and the
                    // server time starts the countdown.
                    isDrawBc = true
                    bindView.chart.isEnabled = true
                    nextLoadDay = 0
                    fetchNextTimeLine()
                    loadTime()
                }
            }
        }
    }

    /**
     * Built on first use. Each tick callback writes the formatted remaining time into the chart,
     * and MinuteQuoteLambda is handed the fragment.
     */
    private val countDownTimerManager by lazy {
        CountdownTimer(MinuteQuoteLambda(this), { time: Int -> bindView.chart.countDown(DateUtils.formatCountdown(time)) })
    }

    /**
     * Removes the leftmost loaded day, and never goes below today alone.
     */
    override fun subDay() {
        if (timeLoadDay > 0) {
            bindView.chart.isEnabled = false
            bindView.chart.removeLeftTimeEntities()
            timeLoadDay--
            bindView.chart.isEnabled = true
        }
    }

    override fun addDay() {
        // Caps the view at four earlier days beside today; the chart stays disabled until
        // fetchTimeLine finishes.
        if (timeLoadDay < 4) {
            bindView.chart.isEnabled = false
            fetchTimeLine()
        }
    }

    /**
     * Clears the tick accumulators and stops the countdown; with isDrawBc false, ticks wait until
     * refreshChart draws today's data again.
     */
    private fun reSet() {
        isDrawBc = false
        avg = 0.0
        lastTimeStamp = 0.0
        totalTime = 0.0
        timeStamp = 0.0
        countDownTimerManager.cancel()
    }

    override fun lineChartClick(childIndex: Int) {
    }

    /**
     * Tapping a bar makes the chart load the data for that bar's index.
     */
    override fun barChartClick(childIndex: Int) {
        bindView.chart.loadBarIndexData(childIndex)
    }

    override fun cancel() {
    }

    override fun doubleClick(childIndex: Int) {
    }

    override fun modifyAnalysisLine(entity: CustomLineEntity?, isCreateBroken: Boolean) {
    }

    override fun modifyLine(entity: OrderEntity?, contractCode: String) {
    }

    override fun move(highlight: Highlight, curItem: KEntity, preItem: KEntity?) {
    }

    override fun saveTip(curEntity: OrderEntity?, nextEntity: OrderEntity) {
    }

    /**
     * Each trade event redraws only its own overlay on the main thread, and is ignored before the
     * view is ready.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3000(event: Trade3000WsEvent?) {
        if (!isReady) return
        refreshTradeData("3000")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3001(event: Trade3001WsEvent?) {
        if (!isReady) return
        refreshTradeData("3001")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3003(event: Trade3003WsEvent?) {
        if (!isReady) return
        refreshTradeData("3003")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3004(event: Trade3004WsEvent?) {
        if (!isReady) return
        refreshTradeData("3004")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun warnedEvent(event: WarnedEvent?) {
        if (!isReady) return
        refreshTradeData("Warning")
    }

    /**
     * Draws a quote only for the current contract and only after today's data is drawn, passing in
     * the elapsed time and the running average.
     */
    internal fun updateLatest(quote: QuoteBean) {
        val contractCode = exchangeBean?.contractCode
        if (isDrawBc && !contractCode.isNullOrBlank() && contractCode == quote.cd) {
            bindView.chart.updateLatest(quote, totalTime, avg)
        }
    }

    fun setRealData(item: MarketWsDataBean?) {
        // Ticks for other contracts, or ticks that arrive before today's data is drawn, change
        // nothing.
        val data = item?.data ?: return
        val contractCode = exchangeBean?.contractCode
        if (contractCode.isNullOrBlank()) return
        if (data.cd == exchangeBean?.contractCode && isDrawBc) {
            if (timeStamp == 0.0) {
                // On the first tick after a reset totalTime is 0, so timeStamp takes that tick's
                // ts.
                timeStamp = data.ts - totalTime
            }
            // The average starts from the day's average on today's last point, and moves once
            // an earlier tick exists. The new price is weighted by the time since the previous
            // tick, against the old average weighted by lastTimeStamp.
            if (avg == 0.0 && isReady) avg = bindView.chart.days.lastOrNull()?.lastOrNull()?.avg ?: 0.0
            if (avg > 0.0 && lastTimeStamp > 0.0) {
                avg = MathUtils.weightedAverage(
                    data.lp * (data.ts - lastTimeStamp),
                    data.ts - lastTimeStamp,
                    avg * lastTimeStamp,
                    lastTimeStamp)
            }
            // The first tick adds nothing, since there is no previous tick to measure from.
            totalTime += if (lastTimeStamp > 0.0) data.ts - lastTimeStamp else 0.0
            lastTimeStamp = data.ts
            if (isReady) {
                // When the view is not ready, the average and elapsed time still update but the
                // tick is not queued for drawing.
                kLineHelper.submit(data)
            }
        }
    }

    /**
     * Built on first use; the ticks submitted in setRealData pass through it, and QuoteCallback is
     * handed the fragment.
     */
    private val kLineHelper by lazy {
        QuoteThrottle(QuoteCallback(this)) }

}
