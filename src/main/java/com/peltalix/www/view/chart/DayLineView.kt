package com.peltalix.www.view.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.github.brivelio.entities.CustomLineEntity
import com.github.brivelio.entities.Highlight
import com.github.brivelio.entities.KEntity
import com.github.brivelio.entities.OrderEntity
import com.github.brivelio.h_2
import com.peltalix.www.app.AnalysisCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.bean.TradeCalendarBean
import com.peltalix.www.utils.ContractUtils

/**
 * The timeline chart: today's line plus the earlier days shown before it (each a segment, oldest
 * first, with its date), the last point kept live from the quotes, the order / position / stop /
 * warning lines (OrderLineChartView). A pinch out asks its scale listener for one day more, a pinch
 * in for one day less; a long press moves the crosshair (HighlightCallback); a dragged line ends in
 * OnCustomCallback.modifyLine. In analysis mode a drag draws a straight line between its two ends
 * (OnCustomCallback.modifyAnalysisLine); the contract's saved lines come from AnalysisCache.
 */
class DayLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OrderLineChartView(context, attrs) {

    interface OnCustomScaleListener {
        fun subDay()
        fun addDay()
    }

    interface HighlightCallback {
        fun move(highlight: Highlight, curItem: KEntity, preItem: KEntity?)
        fun cancel()
    }

    interface OnCustomCallback {
        fun modifyAnalysisLine(entity: CustomLineEntity?, isCreateBroken: Boolean)
        fun modifyLine(entity: OrderEntity?, contractCode: String)
        fun saveTip(curEntity: OrderEntity?, nextEntity: OrderEntity)
        fun updateAnalysis()
    }

    interface OnChartCustomGestureListener {
        fun doubleClick(childIndex: Int)
        fun lineChartClick(childIndex: Int)
        fun barChartClick(childIndex: Int)
    }

    private var onCustomScaleListener: OnCustomScaleListener? = null
    private var highlightCallback: HighlightCallback? = null
    private var onCustomCallback: OnCustomCallback? = null
    private var onChartCustomGestureListener: OnChartCustomGestureListener? = null

    /** The days shown, oldest first; the last is today. */
    val days = mutableListOf<MutableList<KEntity>>()
    /** The dates of the earlier days, in the order they were added (newest first). */
    val dayDates = mutableListOf<String>()
    var tradeDay: TradeCalendarBean? = null
        private set
    var countDownText: String = ""
        private set
    /** Index of the sub chart shown under the line (volume 0, ...). */
    var barIndex: Int = 0
        private set
    var isAnalysisShown: Boolean = false
        private set
    /** Analysis lines in drawing mode (enterDrawModel(true)). */
    var isAnalysisDrawing: Boolean = false
        private set
    /** The contract's saved analysis lines (AnalysisCache), drawn while analysis is shown. */
    val analysisLines = mutableListOf<CustomLineEntity>()
    /** The line a drag in analysis mode draws, until it is saved or dropped. */
    var analysisDraft: CustomLineEntity? = null
        private set
    private val analysisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(233, 30, 99)
        strokeWidth = AnalysisCache.getWidth().toFloat()
    }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            if (!isEnabled) return
            if (detector.scaleFactor < 1f) onCustomScaleListener?.addDay() else if (detector.scaleFactor > 1f) onCustomScaleListener?.subDay()
        }
    })

    init {
        setLineMode(true)
        barWidth = 2f
        config.b(object : h_2.OnChartListener {
            override fun onLoadMore() {}
            override fun onChildClick(x: Float, y: Float, childIndex: Int, view: View) {
                if (childIndex == 0) onChartCustomGestureListener?.lineChartClick(childIndex)
                else onChartCustomGestureListener?.barChartClick(childIndex)
            }
            override fun onDoubleClick(childIndex: Int) {
                onChartCustomGestureListener?.doubleClick(childIndex)
            }
        })
        onLineMoved = { onCustomCallback?.modifyLine(it, contractCode ?: "") }
    }

    fun setOnCustomScaleListener(l: OnCustomScaleListener?) { onCustomScaleListener = l }
    fun setHighlightCallback(l: HighlightCallback?) { highlightCallback = l }
    fun setOnCustomCallback(l: OnCustomCallback?) { onCustomCallback = l }
    fun setOnChartCustomGestureListener(l: OnChartCustomGestureListener?) { onChartCustomGestureListener = l }

    private fun showDays() {
        val all = days.flatten()
        bars.clear()
        bars.addAll(all)
        invalidate()
    }

    /** Today's line; `reset` drops the earlier days too (another contract or a reconnect). */
    fun setTimeData(code: String, dayBean: TradeCalendarBean?, list: List<KEntity>, reset: Boolean) {
        contractCode = code
        tradeDay = dayBean
        if (reset || days.isEmpty()) {
            days.clear()
            dayDates.clear()
            days.add(list.toMutableList())
        } else {
            days[days.size - 1] = list.toMutableList()
        }
        showDays()
    }

    /** One earlier day before the oldest shown. */
    fun appendLeftTimeData(list: List<KEntity>) {
        if (list.isEmpty()) return
        days.add(0, list.toMutableList())
        showDays()
    }

    fun appendLeftNextTimeData(list: List<KEntity>) = appendLeftTimeData(list)

    fun appendLeftTimeEntities(list: List<KEntity>, calendar: TradeCalendarBean) {
        appendLeftTimeData(list)
        addLeftTimeSplitEntities(calendar)
    }

    /** The date of the day just put before the others (its divider's label). */
    fun addLeftTimeSplitEntities(bean: TradeCalendarBean) {
        dayDates.add(bean.nowDate)
        invalidate()
    }

    /** Drops the oldest day (never today). */
    fun removeLeftTimeEntities() {
        if (days.size <= 1) return
        days.removeAt(0)
        if (dayDates.isNotEmpty()) dayDates.removeAt(dayDates.size - 1)
        showDays()
    }

    /** A new minute began: a point at `timestamp` from the last price starts today's next minute. */
    fun appendRightKEntities(timestamp: Long, lp: Double, avg: Double) {
        val today = days.lastOrNull() ?: return
        if (lp <= 0 || (today.lastOrNull()?.timeStamp ?: 0L) >= timestamp) return
        today.add(KEntity(timestamp).apply { open = lp; high = lp; low = lp; close = lp; this.avg = avg; volume = 0.0 })
        showDays()
    }

    /** The last point follows the quote: its close, average and volume. */
    fun updateLatest(quote: QuoteBean, volume: Double, avg: Double) = followQuote(days.lastOrNull()?.lastOrNull(), quote, volume, avg)

    fun countDown(time: String) {
        countDownText = time
        invalidate()
    }

    fun loadBarIndexData(childIndex: Int) {
        barIndex = childIndex
        invalidate()
    }

    /** The analysis layer from AnalysisCache again; a line drawn and not saved is dropped. */
    fun drawAnalysisData(show: Boolean, bean: ExchangeBean? = null) {
        isAnalysisShown = show
        analysisDraft = null
        analysisLines.clear()
        bean?.contractCode?.let { analysisLines.addAll(AnalysisCache.findTimelines(ANALYSIS_TYPE, it)) }
        invalidate()
    }

    /** Clears the crosshair. */
    fun clearBC() {
        highlightCallback?.cancel()
    }

    /** Drops every day and line; `all` drops the contract as well. */
    fun deleteAll(all: Boolean) {
        days.clear()
        dayDates.clear()
        lines.clear()
        if (all) contractCode = null
        showDays()
    }

    /** Drawing mode for the layer the open drawing popup stands for. */
    fun enterDrawModel(analysis: Boolean = false) {
        isAnalysisDrawing = analysis
        invalidate()
    }

    override fun exitDrawModel() {
        isAnalysisDrawing = false
        super.exitDrawModel()
    }

    /** Ends a drag: lines drawn anew go away; `isExit` leaves the drawing mode too. */
    fun resetLimit(isExit: Boolean) {
        if (isExit) {
            isAnalysisDrawing = false
            exitDrawModel()
        } else {
            lines.values.forEach { layer -> layer.removeAll { it.id.isBlank() } }
            invalidate()
        }
    }

    fun addWarn(warningName: String? = null, tickSize: Double = ContractUtils.getTickSize(this.contractCode), contractCode: String? = null): OrderEntity =
        addDraft("Warning", "预警", "", 0.0, tickSize)

    fun modifyWarn(tickSize: Double) = startDrawing("Warning", tickSize)

    fun addOrder(entity: OrderEntity?, priceTag: String, volume: Double, tickSize: Double): OrderEntity =
        addDraft("3003", priceTag, "B", volume, tickSize)

    fun modifyLimit(entity: OrderEntity?, priceTag: String?, tickSize: Double) = startDrawing("3003", tickSize)

    fun addStop(entity: OrderEntity?, tickSize: Double, priceTag: String?) = startDrawing("3004", tickSize)

    fun onPause() {
        highlightCallback?.cancel()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.pointerCount > 1) return scaleDetector.onTouchEvent(event)
        if (isAnalysisDrawing && bars.isNotEmpty()) return drawAnalysis(event)
        if (drawTag == null && event.actionMasked == MotionEvent.ACTION_MOVE && bars.isNotEmpty() && width > 0) {
            val i = (firstVisible() + (event.x / width * (lastVisible() - firstVisible())).toInt()).coerceIn(0, bars.size - 1)
            highlightCallback?.move(Highlight(event.x, yToPrice(event.y).toFloat()), bars[i], bars.getOrNull(i - 1))
        }
        return super.onTouchEvent(event)
    }

    /** A drag in analysis mode: the line runs from where the finger went down to where it is. */
    private fun drawAnalysis(event: MotionEvent): Boolean {
        val time = bars[xToIndex(event.x)].timeStamp
        val price = yToPrice(event.y)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> analysisDraft = CustomLineEntity(time, price, time, price)
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> analysisDraft?.let {
                it.endTime = time
                it.endPrice = price
                if (event.actionMasked == MotionEvent.ACTION_UP) onCustomCallback?.modifyAnalysisLine(it, false)
            }
        }
        invalidate()
        return true
    }

    private fun xToIndex(x: Float): Int =
        (firstVisible() + Math.round((x - barWidth / 2) / barWidth)).coerceIn(0, bars.size - 1)

    private fun timeToX(time: Long): Float {
        val i = bars.indexOfFirst { it.timeStamp >= time }.let { if (it < 0) bars.size - 1 else it }
        return (i - firstVisible()) * barWidth + barWidth / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (line in (if (isAnalysisShown) analysisLines else emptyList()) + listOfNotNull(analysisDraft)) {
            canvas.drawLine(timeToX(line.startTime), priceToY(line.startPrice), timeToX(line.endTime), priceToY(line.endPrice), analysisPaint)
        }
        if (countDownText.isNotEmpty()) {
            paint.color = Color.GRAY
            paint.textSize = 24f
            canvas.drawText(countDownText, width - 120f, 28f, paint)
        }
    }

    companion object {
        /** The type under which AnalysisCache keeps the timeline's lines ("<type>_<uid>_<contract>_<start>"). */
        const val ANALYSIS_TYPE = "timeline"
    }
}
