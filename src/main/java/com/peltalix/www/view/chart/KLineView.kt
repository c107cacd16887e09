package com.peltalix.www.view.chart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.brivelio.entities.KEntity
import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.utils.ContractUtils
import indicator.IndexConfigs

/**
 * The K-line chart: holds the bars of one period (oldest first), appends older pages on the left
 * when the user drags past the oldest bar (LoadMoreCallback), keeps the newest bar live from the
 * quotes, and draws the order / position / stop / warning lines over the bars (OrderLineChartView).
 * Its look is the chart library's configuration built by the KLineView* pieces.
 */
class KLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OrderLineChartView(context, attrs) {

    interface OnChartCustomGestureListener {
        fun doubleClick(childIndex: Int)
        fun barChartClick(childIndex: Int, clickView: View)
        fun lineChartClick(x: Float, y: Float, childIndex: Int, clickView: View)
    }

    interface LoadMoreCallback {
        fun load()
    }

    var mPrecision: Int = 2
    var isAddSuppleMore: Boolean = false
    var mCurBarStyle: String? = "VOL"
    var mCurBarStyle2: String? = "MACD"
    var isShowHighlightHorizontalLine: Boolean = true
    var timeBarHeight: Float = com.github.brivelio.util.b_2.a(context, 20f)
    var isLoadData: Boolean = false
    /** Type of the period shown (1 seconds, 2 minutes, 3 hours, 4 days, 5 weeks, 6 months). */
    var periodType: Int = 0
        private set
    var isTimeBarShow: Boolean = true
        private set
    /** While a page of older bars is being fetched, further drags ask for nothing. */
    var isLoadingMore: Boolean = false
        private set
    var isShowAnalysis: Boolean = false
        private set
    var analysisLabel: String = ""
        private set

    internal val mKChartFactory = KLineViewHighestAndLowestLabelConfig(context, this)
    /** The main chart's index labels: MA unless another main indicator is chosen (FuturesKlineFragment). */
    internal var mIndexLabelFactory: (Int, Any?) -> String = KLineViewLineIndexMa(IndexConfigs.MaConfig(), this)
    internal val mIndexLabelFactory2 = KLineViewLineIndexEma(IndexConfigs.EmaConfig(), this)
    internal val mVolChartFactory = KLineViewLeftLabelConfig(context, this)
    internal val mTimeBarFactory = KLineViewTimeBarConfig(context, this)
    internal val mRSIChartFactory = KLineViewBarIndexRsi(IndexConfigs.RsiConfig(), this)
    internal val mBIASChartFactory = KLineViewBarIndexBias(IndexConfigs.BiasConfig(), this)
    internal val mCRChartFactory = mVolChartFactory
    internal val mWRChartFactory = mVolChartFactory
    internal val mCCIChartFactory = mVolChartFactory
    internal val mDMAChartFactory = mVolChartFactory
    internal val mKDJChartFactory = mVolChartFactory
    internal val mOBVChartFactory = mVolChartFactory
    internal val mPSYChartFactory = mVolChartFactory
    internal val mMACDChartFactory = mVolChartFactory

    private var gestureListener: OnChartCustomGestureListener? = null
    private var loadMoreCallback: LoadMoreCallback? = null

    init {
        setChartConfig(KLineViewChartConfig(context, this)())
    }

    fun setOnChartCustomGestureListener(listener: OnChartCustomGestureListener?) { gestureListener = listener }

    fun setLoadMoreCallback(callback: LoadMoreCallback?) { loadMoreCallback = callback }

    internal fun gestureListener() = gestureListener

    /** From the chart's drag past the oldest bar: one page request at a time. */
    internal fun requestLoadMore() {
        if (isLoadingMore || !isLoadData) return
        isLoadingMore = true
        loadMoreCallback?.load()
    }

    /** Precision of the labels and the period type; the candles stand for that period. */
    fun initConfig(py: Int, type: Int) {
        mPrecision = py
        periodType = type
        setLineMode(false)
    }

    /** Replaces the bars (a new period or contract). */
    fun setKEntities(list: List<KEntity>, prevClose: Double = 0.0, code: String = contractCode ?: "") {
        contractCode = code
        if (prevClose > 0) lastPrice = prevClose
        isLoadingMore = false
        setBars(list)
        isLoadData = list.isNotEmpty()
    }

    /** Older bars before the oldest shown; an empty page only ends the loading state. */
    fun appendLeftKEntities(list: List<KEntity>) {
        isLoadingMore = false
        val oldest = bars.firstOrNull()?.timeStamp ?: Long.MAX_VALUE
        bars.addAll(0, list.filter { it.timeStamp < oldest })
        invalidate()
    }

    /** Newer bars after the newest shown (a bar with the newest bar's time replaces it). */
    fun appendRightKEntities(list: List<KEntity>) {
        for (k in list) {
            val last = bars.lastOrNull()
            if (last != null && last.timeStamp == k.timeStamp) bars[bars.size - 1] = k
            else if (last == null || k.timeStamp > last.timeStamp) bars.add(k)
        }
        isLoadData = bars.isNotEmpty()
        invalidate()
    }

    /** Starts a new bar at `timestamp` from the last price (a new period began). */
    fun appendRightKEntities(timestamp: Long, lp: Double, avg: Double) {
        appendRightKEntities(listOf(KEntity(timestamp).apply {
            open = lp; high = lp; low = lp; close = lp; this.avg = avg; volume = 0.0
        }))
    }

    /** The newest bar follows the quote: close = last price, high/low widened, volume and average. */
    fun updateLatest(quote: QuoteBean, volume: Double, avg: Double) = followQuote(bars.lastOrNull(), quote, volume, avg)

    fun setTimeBarShow(show: Boolean) {
        isTimeBarShow = show
        invalidate()
    }

    fun drawAnalysisData(show: Boolean, periodName: String, exchange: ExchangeBean?) {
        isShowAnalysis = show
        analysisLabel = if (show) "$periodName ${exchange?.contractName ?: ""}".trim() else ""
        invalidate()
    }

    /** A new limit (condition) order line at the last price, to be dragged. */
    fun addOrder(priceTag: String, volume: Double, tickSize: Double): OrderEntity = addDraft("3003", priceTag, "B", volume, tickSize)

    /** The condition order lines become draggable. */
    fun modifyLimit(tickSize: Double) = startDrawing("3003", tickSize)

    /** The stop lines become draggable. */
    fun addStop(tickSize: Double) = startDrawing("3004", tickSize)

    /** A new warning line at the last price, to be dragged. */
    fun addWarn(tickSize: Double = ContractUtils.getTickSize(this.contractCode), warningName: String? = null, contractCode: String? = null): OrderEntity =
        addDraft("Warning", warningName ?: "预警", "", 0.0, tickSize)

    /** The warning lines become draggable. */
    fun modifyWarn(tickSize: Double) = startDrawing("Warning", tickSize)

    fun onPause() {
        isLoadingMore = false
    }
}
