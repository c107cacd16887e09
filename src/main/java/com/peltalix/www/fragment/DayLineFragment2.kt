/*
 * Shows an intraday time-line chart for one contract and draws overlay layers on it: conditional
 * orders, positions, warnings, stop orders, today's entrusts and analysis lines. HTTP loads fill
 * TimelineCache and DayLineView with today's bars and with earlier or later days picked through
 * the trade calendar. Live quotes enter through onMarketData, which keeps a running volume and a
 * weighted average that the quote throttle and the countdown timer push into the chart. The toggle
 * methods open popups that put the chart in draw mode, and their listeners submit, modify or
 * cancel orders and warnings. Each dismiss ends in resetDrawLine, which redraws the layers through
 * refreshDrawData, while EventBus events redraw only the layer named by their tag.
 */
package com.peltalix.www.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import base.BaseBindingFragment
import com.github.brivelio.entities.CustomLineEntity
import com.github.brivelio.entities.Highlight
import com.github.brivelio.entities.KEntity
import com.github.brivelio.entities.OrderEntity
import com.github.brivelio.util.b_2
import com.peltalix.www.R
import com.peltalix.www.app.AnalysisCache
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.ConditionalOrderCache
import com.peltalix.www.app.PositionCache
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.TimelineCache
import com.peltalix.www.app.TodayEntrustCache
import com.peltalix.www.app.WarningCache
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.StopProfitLossCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.bean.TimeKEntity
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.databinding.DayLineBinding
import com.peltalix.www.event.Trade3000WsEvent
import com.peltalix.www.event.Trade3001WsEvent
import com.peltalix.www.event.Trade3003WsEvent
import com.peltalix.www.event.Trade3004WsEvent
import com.peltalix.www.event.WarnedEvent
import com.peltalix.www.event.WarningEvent
import com.peltalix.www.popwindow.DrawAnalysisPopWindow
import com.peltalix.www.popwindow.DrawOrderPopWindow
import com.peltalix.www.popwindow.DrawStopLossPopWindow
import com.peltalix.www.popwindow.SaveLinePopWindow
import com.peltalix.www.popwindow.WarningDrawPopWindow
import com.peltalix.www.utils.CountdownTimer
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.GsonUtil
import com.peltalix.www.utils.MathUtils
import com.peltalix.www.utils.QuoteThrottle
import com.peltalix.www.utils.ToastUtils
import com.peltalix.www.utils.TradeCalendarUtils
import com.peltalix.www.view.chart.DayLineView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.peltalix.www.app.SingleContractCache
import com.peltalix.www.http.HttpRequest
import http.ApiClient
import http.ApiException
import razerdp.basepopup.BasePopupWindow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.util.Locale
import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.bean.TradeCalendarBean
import com.peltalix.www.utils.ContractUtils

/**
 * The layout to inflate is passed in and handed back by layoutRes. The fragment registers itself
 * for all four DayLineView listener interfaces in initData, so the chart calls back into addDay,
 * subDay, move, modifyLine, saveTip and the other overrides below.
 */
class DayLineFragment2(private val layoutResId: Int = R.layout.Z): BaseBindingFragment<DayLineBinding>(),
    DayLineView.OnCustomScaleListener,
    DayLineView.HighlightCallback,
    DayLineView.OnCustomCallback,
    DayLineView.OnChartCustomGestureListener{

    /**
     * Holds mContext only weakly. Because the property is lazy, the reference is captured on first
     * use, so mContext must already be set when modifyCallback is first read.
     */
    private val lazyContext by lazy { WeakReference(mContext) }
    /**
     * Casts the host context to OnLineModifyCallback on first access. The popups report draw
     * cancel, analysis start and draw finish through it.
     */
    val modifyCallback: OnLineModifyCallback? by lazy {
        lazyContext.get() as OnLineModifyCallback
    }

    /**
     * Every quote posted by onMarketData is delivered to this listener, which runs updateQuoteView
     * with updateChart true. The price texts and the chart's latest bar are therefore refreshed
     * through here rather than directly from the websocket handler.
     */
    private val scaleHelper by lazy {
        QuoteThrottle(object : QuoteThrottle.QuoteListener { override fun onQuote(quote: QuoteBean) = updateQuoteView(quote, true) })
    }

    /**
     * The first callback receives a Long and pushes the cached quote for the current contract into
     * the chart, together with the running accumulatedTs and weightedAvg. The second callback
     * formats an Int seconds value into the chart's countdown label. onTimerTick starts it;
     * resetState, onPause and a time outside every session cancel it.
     */
    private val chartLoader by lazy {
        CountdownTimer({ _: Long -> QuoteCache.get(exchangeBean?.contractCode ?: "")?.data?.let { binding.dayLineView.updateLatest(it, accumulatedTs, weightedAvg) } },
            { s: Int -> binding.dayLineView.countDown(DateUtils.formatCountdown(s)) })
    }

    /**
     * Adding an order drops a new line carrying an empty string and quantity 1.0 at the contract
     * value. Modify goes through modifyStopOrder and cancel goes through cancelEntrust. Showing
     * the popup enters draw mode, and dismissing it runs the shared handler with layer tag "3003".
     */
    private val orderWindow by lazy {
        DrawOrderPopWindow(mContext).apply {
            setOnDrawListener(object : DrawOrderPopWindow.DrawOrderListener {
                override fun onAddOrder() { binding.dayLineView.addOrder(null, "", 1.0, ContractUtils.getContractValue(exchangeBean?.contractCode)) }
                override fun onModifyOrder(order: OrderEntity) = modifyStopOrder(order)
                override fun onCancelOrder(order: OrderEntity) = cancelEntrust(order)
            })
            setOnDismissListener(drawDismissListener("3003"))
            setOnShowListener { binding.dayLineView.enterDrawModel() }
        }
    }

    /**
     * Unlike the other popups, the draw and dismiss handlers here are separate listener classes
     * that receive this fragment.
     */
    private val warningWindow by lazy {
        WarningDrawPopWindow(mContext).apply {
            setOnDrawListener(WarningPopupListener(this@DayLineFragment2))
            setOnDismissListener(WarningPopupDismissListener(this@DayLineFragment2))
            setOnShowListener { binding.dayLineView.enterDrawModel() }
        }
    }

    /**
     * Both modify and delete act on an existing stop entry. Dismissing the popup resets the "3004"
     * layer.
     */
    private val stopLossWindow by lazy {
        DrawStopLossPopWindow(mContext).apply {
            setOnDrawListener(object : DrawStopLossPopWindow.DrawStopListener {
                override fun onModifyStop(order: OrderEntity) = modifyStopOrder(order)
                override fun onDeleteStop(order: OrderEntity) = deleteStopOrder(order)
            })
            setOnDismissListener(drawDismissListener("3004"))
            setOnShowListener { binding.dayLineView.enterDrawModel() }
        }
    }

    /**
     * This is the only popup that enters draw mode with true. Its dismiss handler resets the
     * "Analysis" tag, which clears only the analysis line and posts no warning event.
     */
    private val analysisWindow by lazy {
        DrawAnalysisPopWindow(mContext).apply {
            setOnDrawListener(object : DrawAnalysisPopWindow.DrawAnalysisListener {
                override fun onSaveLine(line: CustomLineEntity, isCreateBroken: Boolean) {
                    // Kept per contract and start; the layer is drawn again from the cache.
                    AnalysisCache.put(DayLineView.ANALYSIS_TYPE, "${exchangeBean?.contractCode}_${line.startTime}", line)
                    // The cache is written to storage before the popup's line is cleared. The host
                    // is told the drawing is finished only after both steps.
                    AnalysisCache.save()
                    resetDrawLine(tag = "Analysis")
                    modifyCallback?.onDrawFinish()
                }
                // Deleting clears only the line being edited; no AnalysisCache entry is removed
                // here.
                override fun onDeleteLine(line: CustomLineEntity) = resetDrawLine(tag = "Analysis")
            })
            setOnDismissListener(drawDismissListener("Analysis"))
            setOnShowListener { binding.dayLineView.enterDrawModel(true) }
        }
    }

    private val saveLineWindow by lazy {
        SaveLinePopWindow(mContext).apply {
            setOnDrawListener(object : SaveLinePopWindow.SaveLineListener {
                // The current entity is ignored. The new one is passed to modifyLine, which opens
                // the popup that matches its tag.
                override fun onSave(cur: OrderEntity?, next: OrderEntity) = modifyLine(next, exchangeBean?.contractCode ?: "")
            })
        }
    }

    /**
     * Counts the extra trading days shown to the left of today, starting at the configured number
     * of days minus one; for example, a setting of 3 gives 2. addDay allows at most 4 before
     * loading, subDay never goes below 0, and drawing an analysis line needs 0.
     */
    internal var dayCount =  AppSettings.getTimeLineDays() - 1
    internal var exchangeBean: ExchangeBean? = null
    /**
     * These per-layer visibility flags are read once from AppSettings. setDrawToolShown changes
     * them with type codes 1 to 6 in declaration order, without storing them back.
     */
    private var showAnalysis: Boolean = AppSettings.isChartLine()
    private var showEntrust: Boolean = AppSettings.isChooseLine()
    private var showStop: Boolean = AppSettings.isStopProfitLossLine()
    private var showPosition: Boolean = AppSettings.isPositionLine()
    private var showWarning: Boolean = AppSettings.isChartWarningLine()
    private var showTrade3000: Boolean = AppSettings.isRegisLine()

    /**
     * onMarketData ignores every quote while this is false. resetState clears it on each reload.
     */
    internal var quoteActive = false
    /**
     * loadPrevDayTimeLine asks the trade calendar for offset calendarOffset + 1.
     */
    internal var calendarOffset = 0
    /**
     * Volume-weighted average price kept from live quotes. It starts from the last bar's avg and
     * returns to 0 in resetState.
     */
    private var weightedAvg = 0.0
    /**
     * Cumulative volume ts of the last quote seen. While it is 0, the next quote only records its
     * ts and adds no delta.
     */
    private var lastTs: Double = 0.0
    /**
     * Sum of the volume deltas since the last resetState. It is passed with weightedAvg whenever
     * the chart's latest bar is updated.
     */
    private var accumulatedTs: Double = 0.0
    /**
     * Set once, to ts minus accumulatedTs, when it is still 0. resetState does not clear it.
     */
    private var tsBase: Double = 0.0
    /**
     * The last lp shown. updateQuoteView uses it to skip repainting an unchanged price, and
     * createOrUpdateWarning uses it to choose between the upper and the lower warning price.
     */
    internal var lastPrice: Double = 0.0
    /**
     * The latest delayed draw job. updateAnalysis cancels it if it is still active, and the toggle
     * methods overwrite it.
     */
    internal var pendingJob: Job? = null

    /**
     * Appends the trading day one further back than calendarOffset to the chart's left side. The
     * view is disabled for the load, and every exit path, including a failed request, enables it
     * again. The first calendar lookup at offset 0 only checks that today's calendar exists and
     * logs the bean when it does not.
     */
    internal fun loadPrevDayTimeLine(){
        val bean = exchangeBean ?: return
        if(dayCount <= 0) return
        binding.dayLineView.isEnabled = false
        val contractCode = bean.contractCode ?: ""
        TradeCalendarUtils.getTradeCalendar(bean.productCode,System.currentTimeMillis(),0)?:run {
            LogUtils.e("指定日期的分时 mBean：${GsonUtil.getGson().toJson(exchangeBean)}")
            binding.dayLineView.isEnabled = true
            return
        }
        TradeCalendarUtils.getTradeCalendar(bean.productCode,System.currentTimeMillis(),calendarOffset+1)?.also { tradeCalendarBean ->
            val nowDate = tradeCalendarBean.nowDate?.takeIf { it.isNotBlank() }?:run {
                binding.dayLineView.isEnabled = true
                return
            }
            // The network call runs on IO, parsing runs on Default, and the view is touched only
            // inside the Main block.
            lifecycleScope.launch(Dispatchers.Default) {
                val result = withContext(Dispatchers.IO){
                    FetchTimeLinePage(mContext,this@DayLineFragment2,tradeCalendarBean)
                }
                when(result.retCode){
                    0 -> {
                        val entities = ArrayList<KEntity>()
                        result.data?.dataList?.forEach {
                            // Bars with a missing or non-positive close are dropped, so a day with
                            // no trades gives an empty list.
                            if((it.closePrice?:0.0) > 0.0){
                                // These rows carry full date-time strings with seconds. Today's
                                // rows in loadKLineData are built from separate date and time
                                // fields with minutes only.
                                val keEntity = KEntity(DateUtils.parseTime(it.time,"yyyy-MM-dd HH:mm:ss")).apply {
                                    this.avg = it.avgPrice
                                    this.high = it.highPrice
                                    this.low = it.lowPrice
                                    this.open = it.openPrice
                                    this.close = it.closePrice
                                    this.volume = it.volume
                                    this.count = it.count
                                    this.pslp = it.pslp
                                    this.tr = it.tr
                                }
                                entities.add(keEntity)
                            }
                        }
                        if(entities.isNotEmpty()){
                            // Cached only when at least one bar survived, under "pre_" + contract
                            // + "_" + the calendar's nowDate.
                            TimelineCache.put("pre_${contractCode}_${nowDate}", TimeKEntity(nowDate, entities))
                        }
                        withContext(Dispatchers.Main){
                            // The list is handed over even when it is empty; the coroutine
                            // receives the calendar bean to place the day.
                            AppendLeftTimeCoroutine(entities,this@DayLineFragment2,tradeCalendarBean).invoke()
                        }
                    }
                    else -> withContext(Dispatchers.Main){ binding.dayLineView.isEnabled = true }
                }
            }
        } ?: run { binding.dayLineView.isEnabled = true }
    }

    /**
     * Runs from addDay and loads the day at offset dayCount + 1; for example, dayCount 0 asks for
     * offset 1. It follows the same fetch, filter and cache steps as loadPrevDayTimeLine, using
     * the same "pre_" key format.
     */
    private fun loadNextDayTimeLine(){
        val bean = exchangeBean ?: return
        val offset = dayCount + 1
        val contractCode = bean.contractCode ?: ""
        TradeCalendarUtils.getTradeCalendar(bean.productCode,System.currentTimeMillis(),0)?:run {
            LogUtils.e("指定日期的分时 mBean：${GsonUtil.getGson().toJson(exchangeBean)}")
            binding.dayLineView.isEnabled = true
            return
        }
        TradeCalendarUtils.getTradeCalendar(bean.productCode,System.currentTimeMillis(),offset)?.also { tradeCalendarBean ->
            val nowDate = tradeCalendarBean.nowDate?.takeIf { it.isNotBlank() }?:run {
                binding.dayLineView.isEnabled = true
                return
            }
            lifecycleScope.launch(Dispatchers.Default) {
                val result = withContext(Dispatchers.IO){
                    FetchTimeLinePage(mContext,this@DayLineFragment2,tradeCalendarBean)
                }
                when(result.retCode){
                    0 -> {
                        val entities = ArrayList<KEntity>()
                        result.data?.dataList?.forEach {
                            if((it.closePrice?:0.0) > 0.0){
                                val keEntity = KEntity(DateUtils.parseTime(it.time,"yyyy-MM-dd HH:mm:ss")).apply {
                                    this.avg = it.avgPrice
                                    this.high = it.highPrice
                                    this.low = it.lowPrice
                                    this.open = it.openPrice
                                    this.close = it.closePrice
                                    this.volume = it.volume
                                    this.count = it.count
                                    this.pslp = it.pslp
                                    this.tr = it.tr
                                }
                                entities.add(keEntity)
                            }
                        }
                        if(entities.isNotEmpty()){
                            TimelineCache.put("pre_${contractCode}_${nowDate}", TimeKEntity(nowDate, entities))
                        }
                        withContext(Dispatchers.Main){
                            // appendKEntities enables the view again and raises dayCount only when
                            // the list is not empty.
                            appendKEntities(entities,this@DayLineFragment2,tradeCalendarBean)
                        }
                    }
                    else -> withContext(Dispatchers.Main){ binding.dayLineView.isEnabled = true }
                }
            }
        } ?: run { binding.dayLineView.isEnabled = true }
    }

    /**
     * Fetches the server time. A thrown error is turned into an ApiException result, so the when
     * below sees a failure code instead of an exception. Only retCode 0 reaches ParseServerTime on
     * Main; every other code is dropped without a message.
     */
    internal fun loadTimeLine(){
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO){
                try { ApiClient.getApiService(mContext).getServerTime() } catch (e: Throwable) { ApiException.fromThrowable<String>(mContext, e) }
            }
            when(result.retCode){
                0 -> {
                    withContext(Dispatchers.Main){
                        ParseServerTime(result,this@DayLineFragment2)
                    }
                }
            }
        }
    }

    /**
     * Resets the running quote values before anything else, even when no bean is set. When the
     * contract differs from the one the chart shows, the K-line load starts in parallel with
     * today's time-line request. refresh is passed through to kLineRefresh; onResume calls this
     * without it, while changeContract and refreshDrawDataAll set it.
     */
    private fun loadKLineData(refresh: Boolean = false){
        resetState()
        val bean = exchangeBean ?: return
        val contractCode = bean.contractCode?:return
        // This is true on first load and on a contract switch. kLineRefresh gets it so it can tell
        // a new contract apart from a plain reload.
        val isCode = contractCode != binding.dayLineView.contractCode
        val calendarBean = TradeCalendarUtils.getTradeCalendar(bean.productCode,System.currentTimeMillis(),0)
        if(isCode){
            lifecycleScope.launch(Dispatchers.Default) {
                loadKLines(calendarBean, this@DayLineFragment2)
            }
        }
        lifecycleScope.launch(Dispatchers.Default) {
            val result = withContext(Dispatchers.IO){
                HttpRequest.todayTimeLine(mContext,contractCode)
            }
            when(result.retCode){
                0 -> {
                    val entities = ArrayList<KEntity>()
                    result.data?.result?.forEach {
                        if((it.closePrice?:0.0) > 0.0){
                            // Date and time are joined with a space and parsed at minute
                            // precision; for example, a date field and "09:31" become one
                            // timestamp.
                            val keEntity = KEntity(DateUtils.parseTime(it.date+" "+it.time,"yyyy-MM-dd HH:mm")).apply {
                                this.avg = it.avgPrice
                                this.high = it.highPrice
                                this.low = it.lowPrice
                                this.open = it.openPrice
                                this.close = it.closePrice
                                this.volume = it.volume
                                this.count = it.count
                                this.pslp = it.pslp
                                this.tr = it.tr
                            }
                            entities.add(keEntity)
                        }
                    }
                    // Written even when the list is empty. If the calendar lookup failed, the key
                    // ends in "null" and the stored date is "".
                    TimelineCache.put("${contractCode}_${calendarBean?.nowDate}", TimeKEntity(calendarBean?.nowDate?:"", entities))
                    withContext(Dispatchers.Main){
                        kLineRefresh(this@DayLineFragment2, entities, refresh, isCode, calendarBean, contractCode)
                    }
                }
            }
        }
    }

    /**
     * Reached from callCancelOrder for every tag except "Warning". Loading is signalled first. On
     * errorCode 0 the orders are refreshed through RefreshCoroutine; any other code goes to
     * refreshTask.
     */
    private fun cancelOrderRequest(w: OrderEntity){
        notifyLoadStart()
        lifecycleScope.launch(Dispatchers.Default) {
            val result = withContext(Dispatchers.IO){
                CancelOrderCoroutine(mContext,w,this@DayLineFragment2)()
            }
            if(result.errorCode==0){
                withContext(Dispatchers.Main){
                    RefreshCoroutine(this@DayLineFragment2).run()
                }
            }else{
                withContext(Dispatchers.Main){
                    refreshTask(this@DayLineFragment2)
                }
            }
        }
    }

    /**
     * A blank id means a line that was never sent, so the order is placed fresh through
     * placeOrderCall. Otherwise only an untriggered (state 0) stop entry whose orderId matches can
     * be changed; when none matches, a toast is shown and nothing is sent. Without a cached quote
     * for the contract the method returns silently. y and x are forwarded unchanged, and
     * deleteStopOrder passes x = true.
     */
    internal fun modifyStopOrder(
        w: OrderEntity,
        y: Double? = null,
        x: Boolean = false
    ){
        val mBean = QuoteCache.get(exchangeBean?.contractCode ?: "") ?: return
        val tBean = mBean.data?:return
        if(w.id.isNotBlank()){
            val z = StopProfitLossCache.getList().filter { it.state == 0 }.firstOrNull { it.orderId == w.id }
            z?.also {
                notifyLoadStart()
                lifecycleScope.launch(Dispatchers.Default) {
                    val result = withContext(Dispatchers.IO){
                        // The matched stop entry is passed in two argument positions, along with
                        // the quote data.
                        submitOrder(mContext,w,tBean,y,it,x,it,this@DayLineFragment2)
                    }
                    if(result.errorCode==0){
                        withContext(Dispatchers.Main){
                            refreshAfterDelay(this@DayLineFragment2,w)
                        }
                    }else{
                        withContext(Dispatchers.Main){
                            resetOnCancel()
                        }
                    }
                }
            }?:run {
                // This toast covers both a triggered stop and an id that is absent from the cache.
                Toast.makeText(context, "不能修改已触发的止盈止损单", Toast.LENGTH_SHORT).show()
            }
        }else{
            notifyLoadStart()
            lifecycleScope.launch(Dispatchers.Default) {
                val result = withContext(Dispatchers.IO){
                    placeOrderCall(mContext,w)
                }
                if(result.errorCode==0){
                    withContext(Dispatchers.Main){
                        tradeRefreshCoroutine(this@DayLineFragment2,result)
                    }
                }else{
                    withContext(Dispatchers.Main){
                        resetOnCancel()
                    }
                }
            }
        }
    }

    /**
     * Updates the newest cached warning whose warnId equals the line's id. When none exists, a new
     * warning for the current contract is created with id "warning_" plus the current
     * milliseconds, stored, announced with WarningEvent, and the drawn line is then reset on Main.
     */
    internal fun createOrUpdateWarning(w: OrderEntity){
        val warningBeans = WarningCache.getList(AppPreferences.getUserId())
        val fWar = warningBeans.findLast { it.warnId == w.id }
        fWar?.also {
            lifecycleScope.launch(Dispatchers.Default) {
                updateWarningTask(w, this@DayLineFragment2, it)
            }
        }?:run {
            lifecycleScope.launch(Dispatchers.Default) {
                val contractCode = exchangeBean?.contractCode?:""
                // The lookup key joins the contract code with isMainConnection as text; for
                // example, "X1" and 0 give "X10", and a null bean flag gives "X1null". A
                // main-connection value of 0 uses contractName; anything else uses productName
                // plus the R.string.O3 text. "??" is used when no exchange is found.
                val connectName = SingleContractCache.getExchange(contractCode+exchangeBean?.isMainConnection.toString())?.let {
                    if(it.isMainConnection==0){
                        it.contractName?:""
                    }else{
                        it.productName+ getString(R.string.O3)
                    }
                }?:"??"
                val warningBean = WarningBean(
                    "warning_${System.currentTimeMillis()}",
                    exchangeBean?.contractCode?:"",
                    connectName,
                ).apply {
                    // Which side is set depends on the last shown price. With lastPrice 100, a
                    // line at 105 sets warningUpPrice, a line at 95 sets warningDownPrice, and a
                    // line at exactly 100 also sets the upper price.
                    if(w.price > lastPrice){
                        warningUpPrice = w.price
                    }else if(w.price < lastPrice){
                        warningDownPrice = w.price
                    }else{
                        warningUpPrice = w.price
                    }
                }
                WarningCache.put(warningBean.warnId,warningBean)
                EventBus.getDefault().post(WarningEvent())
                withContext(Dispatchers.Main){
                    resetDrawLine(tag = w.tag)
                }
            }
        }
    }

    /**
     * tsBase and lastPrice are left untouched. Cancelling chartLoader here stops the countdown
     * until onTimerTick starts it again.
     */
    private fun resetState(){
        this.quoteActive = false
        this.weightedAvg = 0.0
        this.lastTs = 0.0
        this.accumulatedTs = 0.0
        this.chartLoader.cancel()
    }

    @SuppressLint("SetTextI18n")
    internal fun updateQuoteView(quote: QuoteBean, updateChart: Boolean){
        val py = quote.py
        val ap1 = quote.ap1
        binding.sell1.text = ToastUtils.formatPrice(ap1, py)
        binding.sell1Volume.text = ToastUtils.formatVolume(quote.as1)
        val bp1 = quote.bp1
        binding.buy1.text = ToastUtils.formatPrice(bp1, py)
        binding.buy1Volume.text = ToastUtils.formatVolume(quote.bs1)
        binding.turnover.text = ToastUtils.formatVolume(quote.tr)
        binding.totalVolume.text = ToastUtils.formatVolume(quote.ts)
        val lp = quote.lp
        if(lastPrice != lp){
            lastPrice = lp
            binding.latestPrice.text = ToastUtils.formatPrice(lp, py)
            // Settlement price of the previous day, falling back to its close
            val preClose = if(quote.pslp > 0.0) quote.pslp else quote.pclp
            // Example: lp 105 against preClose 100 gives a change of 5 and a percent value of 5.0
            // before formatting. With no positive reference price, neither the change text nor any
            // color is updated.
            if(preClose > 0.0){
                val change = lp - preClose
                binding.chgGain.text = ToastUtils.formatPrice(change, py) + "/" + ToastUtils.formatPercent(change / preClose * 100.0) + "%"
                setPriceColor(binding.latestPrice, lp, preClose)
                setPriceColor(binding.chgGain, lp, preClose)
                setPriceColor(binding.sell1, ap1, preClose)
                setPriceColor(binding.buy1, bp1, preClose)
            }
        }
        if(updateChart){
            binding.dayLineView.updateLatest(quote, accumulatedTs, weightedAvg)
        }
    }

    /**
     * The view's tag remembers the last direction as "1", "-1" or "0", so setTextColor runs only
     * when a price crosses the reference. A price equal to the reference gets the flat color.
     */
    private fun setPriceColor(tv: TextView, price: Double, close: Double){
        if(price > close){
            if(tv.tag != "1"){
                tv.tag = "1"
                tv.setTextColor(mContext.getColor(R.color.Y))
            }
        }else if(price < close){
            if(tv.tag != "-1"){
                tv.tag = "-1"
                tv.setTextColor(mContext.getColor(R.color.R))
            }
        }else if(tv.tag != "0"){
            tv.tag = "0"
            tv.setTextColor(mContext.getColor(R.color.f0))
        }
    }

    /**
     * A null tag redraws every layer; otherwise only the layer with that tag is redrawn. The five
     * order, position, warning, stop and entrust layers need a cached quote and are skipped
     * entirely without one, while the analysis layer is always drawn. A hidden layer gets an empty
     * list so the view removes its lines.
     */
    internal fun refreshDrawData(tag: String? = null){
        val quote = QuoteCache.get(exchangeBean?.contractCode ?: "")?.data
        if(quote != null){
            if(tag == null || tag == "3003"){
                if(showEntrust){
                    // Only conditional orders in state 0 are drawn; this list is not filtered by
                    // contract.
                    binding.dayLineView.drawEntrustData(ConditionalOrderCache.getOrders().filter { it.state == 0 })
                }else{
                    binding.dayLineView.drawEntrustData(emptyList())
                }
            }
            if(tag == null || tag == "3001"){
                if(showPosition){
                    binding.dayLineView.drawPositionData(PositionCache.getList(), quote.lp)
                }else{
                    binding.dayLineView.drawPositionData(emptyList(), quote.lp)
                }
            }
            if(tag == null || tag == "Warning"){
                if(showWarning){
                    // Warnings must be in state 0 and belong to the quote's contract code.
                    binding.dayLineView.drawWarningData(WarningCache.getList(AppPreferences.getUserId()).filter {
                        it.state == 0 && it.contractCode == quote.cd
                    })
                }else{
                    binding.dayLineView.drawWarningData(emptyList())
                }
            }
            if(tag == null || tag == "3004"){
                if(showStop){
                    binding.dayLineView.drawStopData(StopProfitLossCache.getList().filter { it.state == 0 }, quote.lp)
                }else{
                    binding.dayLineView.drawStopData(emptyList(), quote.lp)
                }
            }
            if(tag == null || tag == "3000"){
                if(showTrade3000){
                    binding.dayLineView.draw3000Data(TodayEntrustCache.getEntrusts(AppPreferences.getUserId()).filter {
                        // Today's entrusts are drawn only in states 1, 2, 4, 9 or 10; every other
                        // state is left out.
                        it.state == 1 || it.state == 2 || it.state == 4 || it.state == 9 || it.state == 10
                    })
                }else{
                    binding.dayLineView.draw3000Data(emptyList())
                }
            }
        }
        if(tag == null || tag == "Analysis"){
            binding.dayLineView.drawAnalysisData(showAnalysis, bean = exchangeBean)
        }
    }

    // Starts the timer while the timestamp lies in one of today's trading sessions, otherwise stops it
    internal fun onTimerTick(timestamp: Long){
        val calendarBean = TradeCalendarUtils.getTradeCalendar(exchangeBean?.productCode, System.currentTimeMillis(), 0)
        if(calendarBean != null){
            for(frame in calendarBean.frameList){
                // Session bounds are parsed in Locale.CHINA, and each frame counts as the
                // half-open range from start up to, but not including, end.
                val start = DateUtils.parseTime(frame.startDateTime, "yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                val end = DateUtils.parseTime(frame.endDateTime, "yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                if(start <= timestamp && timestamp < end){
                    // The start time is cut to whole seconds; for example, 12345 ms becomes 12000.
                    // The period end is taken for 60, and 60 is passed as the last argument.
                    chartLoader.start(timestamp / 1000L * 1000L, DateUtils.getPeriodEnd(timestamp, 60), 60)
                    return
                }
            }
            chartLoader.cancel()
            return
        }
        // Without a calendar for today the timer is also stopped.
        chartLoader.cancel()
    }

    /**
     * A blank id is a line drawn but never submitted, so only the drawn line is reset. Otherwise
     * the order is cancelled on the server. DeleteOrderCoroutine runs only after errorCode 0, and
     * any failure restores the line through resetOnCancel.
     */
    internal fun cancelEntrust(w: OrderEntity){
        if(w.id.isNotBlank()){
            notifyLoadStart()
            lifecycleScope.launch(Dispatchers.Default) {
                val result = withContext(Dispatchers.IO){
                    CancelOrderCoroutine(mContext,w,this@DayLineFragment2)()
                }
                if(result.errorCode==0){
                    withContext(Dispatchers.Main){
                        DeleteOrderCoroutine(this@DayLineFragment2,w)()
                    }
                }else{
                    withContext(Dispatchers.Main){
                        resetOnCancel()
                    }
                }
            }
        }else{
            resetDrawLine(tag = "3003")
        }
    }

    /**
     * Works only on an untriggered (state 0) stop entry whose orderId matches. When both a profit
     * and a loss trigger are set, the method routes through modifyStopOrder with x = true instead
     * of cancelling the order. With only one trigger, the whole order is cancelled and
     * reloadAfterDelay runs on success.
     */
    internal fun deleteStopOrder(w: OrderEntity){
        val stop = StopProfitLossCache.getList().filter { it.state == 0 }.firstOrNull { it.orderId == w.id }
        if(stop != null){
            if(stop.triggerProfitPrice > 0.0 && stop.triggerLossPrice > 0.0){
                modifyStopOrder(w, x = true)
            }else{
                notifyLoadStart()
                lifecycleScope.launch(Dispatchers.Default) {
                    val result = withContext(Dispatchers.IO){
                        OrderCancelRequestCoroutine(mContext,w,this@DayLineFragment2).run()
                    }
                    if(result.errorCode==0){
                        withContext(Dispatchers.Main){
                            reloadAfterDelay(w)
                        }
                    }else{
                        withContext(Dispatchers.Main){
                            resetOnCancel()
                        }
                    }
                }
            }
            return
        }
        Toast.makeText(context, "不能删除已触发的止盈止损单", Toast.LENGTH_SHORT).show()
    }

    /**
     * For a saved warning, clearWarnTask runs in the background, and WarningEvent is posted right
     * after the launch, before the cache has changed. An unsaved line, with a blank id, is only
     * reset.
     */
    internal fun deleteWarning(entity: OrderEntity){
        if(entity.id.isNotBlank()){
            lifecycleScope.launch(Dispatchers.Default) {
                clearWarnTask(entity, this@DayLineFragment2)
            }
            EventBus.getDefault().post(WarningEvent())
        }else{
            resetDrawLine(tag = entity.tag)
        }
    }

    /**
     * The "Analysis" tag clears only the analysis popup's line: there is no resetLimit and no
     * WarningEvent. Every other tag resets the chart's limit line, clears the popup that owns that
     * tag, and posts WarningEvent. Both branches end with a full refreshDrawData.
     */
    internal fun resetDrawLine(isExit: Boolean = false, tag: String?){
        if("Analysis" == tag){
            analysisWindow.setLineEntity(null, false)
        }else{
            binding.dayLineView.resetLimit(isExit)
            when(tag){
                "Warning" -> warningWindow.setOrderEntity(null)
                "3003" -> orderWindow.setOrderEntity(null)
                "3004" -> stopLossWindow.setOrderEntity(null, exchangeBean?.contractCode ?: "")
                else -> {}
            }
            EventBus.getDefault().post(WarningEvent())
        }
        refreshDrawData()
    }

    /**
     * The running quote values are cleared before the bean changes. If the UI is not ready yet,
     * isDataLoaded is set to false so the load can happen later; otherwise the chart reloads with
     * refresh set.
     */
    fun changeContract(bean: ExchangeBean?) {
        this.resetState()
        exchangeBean = bean
        if(!isUiReady){
            isDataLoaded = false
        }else{
            loadKLineData(true)
        }
    }

    fun refreshDrawDataAll(){
        loadKLineData(true)
    }

    /**
     * Type codes 1 to 6 switch the in-memory flags for analysis, entrust, stop, position, warning
     * and "3000" in that order. Any other value, including null, only writes
     * AppSettings.setStopProfitLossLine and leaves every flag as it was. Before the UI is ready
     * the change is kept but not drawn.
     */
    fun setDrawToolShown(toShow: Boolean, type: Int?){
        when(type){
            1 -> showAnalysis = toShow
            2 -> showEntrust = toShow
            3 -> showStop = toShow
            4 -> showPosition = toShow
            5 -> showWarning = toShow
            6 -> showTrade3000 = toShow
            else -> AppSettings.setStopProfitLossLine(toShow)
        }
        if(!isUiReady){
            return
        }
        refreshDrawData()
    }

    // Accumulates the traded volume and the weighted average price from live quotes
    fun onMarketData(item: MarketWsDataBean?){
        item?:return
        val quote = item.data?:return
        val contract = exchangeBean?.contractCode
        if(contract.isNullOrBlank()){
            return
        }
        // Quotes for another contract are dropped, and so are all quotes before quoteActive is
        // set.
        if(quote.cd != exchangeBean?.contractCode || !quoteActive){
            return
        }
        if(tsBase==0.0){
            tsBase = quote.ts - accumulatedTs
        }
        // The average starts from the day's average on today's last bar, then is updated only
        // after a previous quote exists. The new trade value lp times the volume delta is combined
        // with the prior value lastTs*weightedAvg. Example: lastTs 1000, ts 1010, lp 5000 gives w
        // 50000 over a delta of 10.
        if(weightedAvg == 0.0 && isUiReady) weightedAvg = binding.dayLineView.days.lastOrNull()?.lastOrNull()?.avg ?: 0.0
        if(weightedAvg > 0.0 && lastTs > 0.0){
            val w = quote.lp * (quote.ts - lastTs)
            weightedAvg = MathUtils.weightedAverage(w,quote.ts - lastTs,lastTs*weightedAvg,lastTs)
        }
        // The first quote after a reset only records lastTs. Later quotes add the volume delta;
        // for example, lastTs 1000 and ts 1010 add 10 to accumulatedTs.
        val y = if(lastTs > 0.0){
            quote.ts - lastTs
        }else{
            0.0
        }
        accumulatedTs = accumulatedTs + y
        lastTs = quote.ts
        if(isUiReady){
            // Quotes that arrive before the UI is ready still update the running totals but are
            // not shown.
            scaleHelper.post(quote)
        }
    }

    /**
     * Each trade event redraws only its own layer by tag: 3000 for entrusts, 3001 for positions,
     * 3003 for conditional orders and 3004 for stops. Events that arrive before the UI is ready
     * are ignored; the base class is expected to handle EventBus registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3000(event: Trade3000WsEvent?){
        if(isUiReady){
            refreshDrawData("3000")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3001(event: Trade3001WsEvent?){
        if(isUiReady){
            refreshDrawData("3001")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3003(event: Trade3003WsEvent?){
        if(isUiReady){
            refreshDrawData("3003")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3004(event: Trade3004WsEvent?){
        if(isUiReady){
            refreshDrawData("3004")
        }
    }

    /**
     * Allows at most four extra days. The view stays disabled until loadNextDayTimeLine or
     * appendKEntities enables it again.
     */
    override fun addDay() {
        if(dayCount < 4){
            binding.dayLineView.isEnabled = false
            loadNextDayTimeLine()
        }
    }

    override fun barChartClick(childIndex: Int) {
        binding.dayLineView.loadBarIndexData(childIndex)
    }

    /**
     * Called by the chart when a gesture ends; it hides the bar tooltip.
     */
    override fun cancel() {
        binding.timeIndexView.dismiss()
    }

    fun toggleAnalysisDraw(toShow: Boolean){
        // A bar opens only on the page shown (the detail screen hands each tool to both charts).
        if(!isUiReady || (toShow && !isShown)){
            return
        }
        // Drawing is blocked with a toast while any extra day is shown. The host is told before
        // the popup opens.
        if(toShow){
            if(dayCount>0){
                Toast.makeText(mContext,"仅显示当日分时才能画线",Toast.LENGTH_SHORT).show()
            }else{
                modifyCallback?.onAnalysisDrawStart()
                analysisWindow.showPopupWindow()
            }
        }else{
            analysisWindow.dismiss()
        }
    }

    override fun modifyAnalysisLine(entity: CustomLineEntity?, isCreateBroken: Boolean) {
        analysisWindow.setLineEntity(entity,isCreateBroken)
    }

    /**
     * Tags "3001" and "3003" both open the order popup, "Warning" opens the warning popup, and
     * "3004" opens the stop popup with the contract code. A null entity or any other tag does
     * nothing.
     */
    override fun modifyLine(entity: OrderEntity?, contractCode: String) {
        entity?.also {
            when(it.tag){
                "Warning" ->{
                    warningWindow.setOrderEntity(it)
                }
                "3001","3003" ->{
                    orderWindow.setOrderEntity(it)
                }
                "3004" ->{
                    stopLossWindow.setOrderEntity(it,contractCode)
                }
                else ->{

                }
            }
        }
    }

    /**
     * The tooltip is filled from the touched bar, the previous bar and the cached quote, then
     * moved to the side away from the finger. For example, with width w 300 and margin x 15, a
     * touch at 200 is below 315, so the tooltip moves to END. Near the right edge it moves to
     * START, and between the two thresholds it keeps its last gravity.
     */
    override fun move(highlight: Highlight, curItem: KEntity, preItem: KEntity?) {
        val bean = exchangeBean ?: return
        val quote = QuoteCache.get(bean.contractCode ?: "")?.data?:return
        binding.timeIndexView.show(highlight,curItem,preItem,quote)
        val w = binding.timeIndexView.width
        val displayWidth = ToastUtils.getScreenWidth()
        val x = b_2.a(mContext, 5f)
        if(highlight.x < x+w){
            val layoutParams = binding.timeIndexView.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.END
            binding.timeIndexView.layoutParams = layoutParams
        }else if(highlight.x > displayWidth - w - x){
            val layoutParams = binding.timeIndexView.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.START
            binding.timeIndexView.layoutParams = layoutParams
        }
    }

    /**
     * Collects this contract's conditional orders that are not in state 3. The list only decides
     * whether delayedLimitDraw edits the existing limit line or adds a new order line.
     */
    fun toggleEntrustWindow(toShow: Boolean){
        if(!isUiReady || (toShow && !isShown)){
            return
        }
        val result = ArrayList<Trade3003Bean>()
        for(bean in ConditionalOrderCache.getOrders()){
            if(bean.state != 3 && bean.contractCode == exchangeBean?.contractCode){
                result.add(bean)
            }
        }
        if(toShow){
            orderWindow.showPopupWindow()
            pendingJob = lifecycleScope.launch(Dispatchers.Default) {
                delayedLimitDraw(result,this@DayLineFragment2)
            }
        }else{
            orderWindow.dismiss()
        }
    }

    /**
     * Half a second after the popup is asked to show, a new stop line is added on Main.
     */
    fun toggleStopWindow(toShow: Boolean){
        if(!isUiReady || (toShow && !isShown)){
            return
        }
        if(toShow){
            stopLossWindow.showPopupWindow()
            pendingJob = lifecycleScope.launch(Dispatchers.Default) {
                delay(500)
                withContext(Dispatchers.Main){
                    addStopLine(this@DayLineFragment2)
                }
            }
        }else{
            stopLossWindow.dismiss()
        }
    }

    /**
     * The chart is paused and the countdown stopped. onResume reloads the data but does not
     * restart the timer itself.
     */
    override fun onPause() {
        super.onPause()
        binding.dayLineView.onPause()
        chartLoader.cancel()
    }

    /**
     * The cached quote fills the text views without touching the chart. loadKLineData then resets
     * the running values and reloads today's line without the refresh flag.
     */
    override fun onResume() {
        super.onResume()
        QuoteCache.get(exchangeBean?.contractCode?:"")?.data?.apply {
            updateQuoteView(this, false)
        }
        loadKLineData()
    }

    /**
     * The list of state-0 warnings for this contract only decides, in delayedWarnDraw, between
     * editing the warning line and adding a new one.
     */
    fun toggleWarningWindow(toShow: Boolean){
        if(!isUiReady || (toShow && !isShown)){
            return
        }
        if(toShow){
            val filWar = ArrayList<WarningBean>()
            for(bean in WarningCache.getList(AppPreferences.getUserId())){
                if(bean.state == 0 && bean.contractCode == exchangeBean?.contractCode){
                    filWar.add(bean)
                }
            }
            warningWindow.showPopupWindow()
            pendingJob = lifecycleScope.launch(Dispatchers.Default) {
                delayedWarnDraw(filWar,this@DayLineFragment2)
            }
        }else{
            warningWindow.dismiss()
        }
    }

    override fun initView() {
    }

    /**
     * The contract comes from the host activity's intent extra "bean". The class-typed
     * getParcelable is used from API 33 (TIRAMISU) on, and the older form is used below that.
     */
    override fun initData() {
        val extras = activity?.intent?.extras
        exchangeBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras?.getParcelable("bean", ExchangeBean::class.java)
        } else {
            extras?.getParcelable<ExchangeBean>("bean")
        }
        binding.dayLineView.setOnCustomScaleListener(this)
        binding.dayLineView.setHighlightCallback(this)
        binding.dayLineView.setOnCustomCallback(this)
        binding.dayLineView.setOnChartCustomGestureListener(this)
    }

    override fun onStatusChanged(status: Int) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun warnedEvent(event: WarnedEvent?){
        if(isUiReady){
            refreshDrawData("Warning")
        }
    }

    override fun doubleClick(childIndex: Int) {

    }

    override fun lineChartClick(childIndex: Int) {

    }

    /**
     * Both entities are given to the confirm popup. Saving there reaches modifyLine through
     * saveLineWindow's listener.
     */
    override fun saveTip(curEntity: OrderEntity?, nextEntity: OrderEntity) {
        this.saveLineWindow.setEntities(curEntity,nextEntity)
        this.saveLineWindow.showPopupWindow()
    }

    /**
     * Removes the leftmost day straight away, with no request, and counts dayCount down. Nothing
     * happens when only today is shown.
     */
    override fun subDay() {
        if(dayCount > 0){
            binding.dayLineView.isEnabled = false
            binding.dayLineView.removeLeftTimeEntities()
            dayCount--
            binding.dayLineView.isEnabled = true
        }
    }

    override fun layoutRes(): Int {
        return layoutResId
    }

    /**
     * Debounces analysis reloads. Each call cancels an active pendingJob and waits 200 ms, so a
     * burst of calls within 200 ms runs AnalysisLoadCoroutine once, after the last call.
     */
    override fun updateAnalysis() {
        pendingJob?.takeIf { it.isActive }?.cancel()
        pendingJob = lifecycleScope.launch(Dispatchers.Default) {
            delay(200)
            withContext(Dispatchers.Main){
                AnalysisLoadCoroutine(this@DayLineFragment2).run()
            }
        }
    }

    /**
     * Starts its own coroutine on the fragment's lifecycleScope and waits 500 ms after the popup
     * is asked to show. If the contract already has live warnings, the view edits the warning
     * line; otherwise it adds a new one at the contract value.
     */
    private fun delayedWarnDraw(warnBeans: List<WarningBean>, fragment: DayLineFragment2) {
        fragment.lifecycleScope.launch {
            delay(500)
            withContext(Dispatchers.Main) {
                val t = fragment.binding.dayLineView
                val exchang = fragment.exchangeBean?.contractCode
                if (warnBeans.isNotEmpty()) {
                    t.modifyWarn(ContractUtils.getContractValue(exchang))
                } else {
                    t.addWarn(null, ContractUtils.getContractValue(exchang))
                }
            }
        }
    }

    /**
     * Waits 500 ms just like delayedWarnDraw. Existing orders lead to modifyLimit with no entity;
     * otherwise a new order line is added with an empty string and quantity 1.0.
     */
    private fun delayedLimitDraw(limitBeans: List<Trade3003Bean>, fragment: DayLineFragment2) {
        fragment.lifecycleScope.launch {
            delay(500)
            withContext(Dispatchers.Main) {
                val t = fragment.binding.dayLineView
                val exchang = fragment.exchangeBean?.contractCode
                if (limitBeans.isNotEmpty()) {
                    t.modifyLimit(null, null, ContractUtils.getContractValue(exchang))
                } else {
                    t.addOrder(null, "", 1.0, ContractUtils.getContractValue(exchang))
                }
            }
        }
    }

    /**
     * Adds an empty stop line at the contract value; it is called only on Main from
     * toggleStopWindow.
     */
    private fun addStopLine(fragment: DayLineFragment2) {
        val t = fragment.binding.dayLineView
        val exchang = fragment.exchangeBean?.contractCode
        t.addStop(null, ContractUtils.getContractValue(exchang), null)
    }

    private fun navigateLoginAction(context: Context?) {
        // Only an empty login cache falls back to the password login
        if (AppSettings.isFingerprintLogin()
            && (AppPreferences.loginCache?.size != 0)
        ) {
            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
        } else {
            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    private fun paramErrorTask() {
        ToastUtils.showToast("param error")
    }

    /**
     * The view is enabled again whatever the result. dayCount rises and the bars are placed on the
     * left only when the list is not empty, so an empty day leaves the count unchanged.
     */
    private fun appendKEntities(
        data: MutableList<KEntity>,
        fragment: DayLineFragment2,
        tradeCalendar: TradeCalendarBean
    ) {
        fragment.binding.dayLineView.isEnabled = true
        if (data.isNotEmpty()) {
            fragment.dayCount++
            fragment.binding.dayLineView.appendLeftTimeEntities(data, tradeCalendar)
            return
        }
    }

    /**
     * Searches the warnings whose cache key contains the user id for the one matching the line.
     * The whole warning is removed only when its other three thresholds are all zero; otherwise
     * only the deleted side is set to 0 and the warning is stored again. Example: up 105, down 95
     * and both gains 0 — deleting the upper line keeps the warning with only down 95. With no
     * match, nothing is changed and no reload runs.
     */
    private suspend fun clearWarnTask(order: OrderEntity, fragment: DayLineFragment2) {
        val warn =
            WarningCache.findByKeyContaining(AppPreferences.userId)
                .firstOrNull { it.warnId == order.id }
        warn?.let {
            if (order.priceTag == "上限价") {
                //直接删除
                if (it.warningDownPrice == 0.0 && it.warningUpGain == 0.0 && it.warningDownGain == 0.0) {
                    WarningCache.remove(order.id)
                } else {
                    //只是修改警戒价格，不删除
                    it.warningUpPrice = 0.0
                    WarningCache.put(warn.warnId, warn)
                }
            } else { //下限价
                if (it.warningUpPrice == 0.0 && it.warningUpGain == 0.0 && it.warningDownGain == 0.0) {
                    WarningCache.remove(order.id)
                } else {
                    it.warningDownPrice = 0.0
                    WarningCache.put(warn.warnId, warn)
                }
            }
            // The view reload is switched to Main because this task runs on Default.
            withContext(Dispatchers.Main) {
                DeletedLineReload(fragment, order).run()
            }
        }
    }

    // names the helper files call: the loading is over (refresh / resetChart / refreshOrders()),
    // the drawn line of a layer is reset (refreshOrders(tag) / refreshOrderTag / loadData /
    // setCancelState / callOnDrawExit), the tooltip follows the server clock (seekToTimestamp)
    fun refresh() = dismissLoading()
    fun resetChart() = dismissLoading()
    /**
     * Without a tag only the loading indicator is dismissed; with a tag, that layer's drawn line
     * is reset.
     */
    fun refreshOrders(tag: String? = null) { if (tag == null) dismissLoading() else resetDrawLine(false, tag) }
    fun refreshOrderTag(tag: String?) = resetDrawLine(false, tag)
    fun loadData(isExit: Boolean, tag: String?) = resetDrawLine(isExit, tag)
    fun setCancelState(isExit: Boolean, tag: String?) = resetDrawLine(isExit, tag)
    fun callOnDrawExit(isExit: Boolean? = false, tag: String?) = resetDrawLine(isExit ?: false, tag)
    fun seekToTimestamp(timestamp: Long) = onTimerTick(timestamp)
    fun callCreateOrUpdateWarning(order: OrderEntity) = createOrUpdateWarning(order)
    /**
     * Warning lines are deleted from the local cache, while every other tag goes through the
     * server cancel in cancelOrderRequest.
     */
    fun callCancelOrder(order: OrderEntity) { if (order.tag == "Warning") deleteWarning(order) else cancelOrderRequest(order) }
    fun getExchangeBean() = exchangeBean
    fun refreshKLines() = refreshDrawDataAll()

    /**
     * Shared dismiss handler for the order, stop and analysis popups. It tells the host the
     * drawing was cancelled, resets the layer with isExit true, and only then leaves draw mode.
     */
    private fun drawDismissListener(tag: String) = object : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            modifyCallback?.onDrawCancel()
            resetDrawLine(true, tag)
            binding.dayLineView.exitDrawModel()
        }
    }

    /**
     * The host context implements this interface; modifyCallback obtains it by casting mContext.
     */
    interface OnLineModifyCallback{
        fun onDrawStart()

        fun onDrawCancel()

        fun onAnalysisDrawStart()

        fun onDrawFinish()

        fun onDrawReset()

        fun onDrawClear()
    }
}
