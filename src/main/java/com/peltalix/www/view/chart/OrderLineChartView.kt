package com.peltalix.www.view.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.brivelio.KChartView
import com.github.brivelio.entities.KEntity
import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.bean.Trade3000Bean
import com.peltalix.www.bean.Trade3001Bean
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.bean.WarningBean
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * What KLineView and DayLineView share: the horizontal lines drawn over the bars (entrusts "3000",
 * positions "3001", condition orders "3003", stops "3004", warnings "Warning") for the shown
 * contract, and the drawing mode in which the lines of one layer can be dragged. A dragged line's
 * new price (snapped to the tick) goes to [onLineMoved] when the finger lifts.
 */
abstract class OrderLineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    KChartView(context, attrs) {

    var contractCode: String? = null

    /** The lines of each layer, by tag. */
    val lines = LinkedHashMap<String, MutableList<OrderEntity>>()

    /** The layer whose lines can be dragged; null outside the drawing mode. */
    var drawTag: String? = null
        private set
    private var tickSize = 0.0
    private var dragging: OrderEntity? = null
    var lastPrice = 0.0
        protected set

    /** The newest bar or point follows the quote: close = last price, high/low widened, volume and average. */
    protected fun followQuote(last: KEntity?, quote: QuoteBean, volume: Double, avg: Double) {
        lastPrice = quote.lp
        if (last == null || quote.lp <= 0) return
        last.close = quote.lp
        last.high = maxOf(last.high ?: quote.lp, quote.lp)
        last.low = minOf(last.low ?: quote.lp, quote.lp)
        if (volume > 0) last.volume = volume
        if (avg > 0) last.avg = avg
        invalidate()
    }

    /** Told the line (with its new price) when a drag ends. */
    var onLineMoved: ((OrderEntity) -> Unit)? = null

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 2f
        textSize = 24f
    }

    fun draw3000Data(list: List<Any>) = setLayer("3000", list.flatMap { toEntities(it) })

    fun drawEntrustData(list: List<Any>) = setLayer("3003", list.flatMap { toEntities(it) })

    fun drawPositionData(list: List<Trade3001Bean>, lp: Double) {
        lastPrice = lp
        setLayer("3001", list.filter { it.contractCode == contractCode }.map {
            OrderEntity(it.positionId, "3001", it.tradePrice, "持仓", it.direction, it.volume.toDoubleOrNull() ?: 0.0)
        })
    }

    fun drawStopData(list: List<Trade3004Bean>, lp: Double) {
        lastPrice = lp
        setLayer("3004", list.filter { it.contractCode == contractCode }.flatMap {
            listOfNotNull(
                if (it.triggerProfitPrice > 0) OrderEntity(it.orderId, "3004", it.triggerProfitPrice, "止盈", it.direction, it.volume.toDouble()) else null,
                if (it.triggerLossPrice > 0) OrderEntity(it.orderId, "3004", it.triggerLossPrice, "止损", it.direction, it.volume.toDouble()) else null
            )
        })
    }

    fun drawWarningData(list: List<WarningBean>) {
        setLayer("Warning", list.filter { it.contractCode == contractCode }.flatMap {
            listOfNotNull(
                if (it.warningUpPrice > 0) OrderEntity(it.warnId, "Warning", it.warningUpPrice, "上限价", "", 0.0) else null,
                if (it.warningDownPrice > 0) OrderEntity(it.warnId, "Warning", it.warningDownPrice, "下限价", "", 0.0) else null
            )
        })
    }

    private fun toEntities(bean: Any): List<OrderEntity> = when (bean) {
        is Trade3003Bean -> if (bean.contractCode == contractCode)
            listOf(OrderEntity(bean.orderId, "3003", bean.orderPrice, "条件单", bean.direction, bean.volume)) else emptyList()
        is Trade3000Bean -> if (bean.contractCode == contractCode)
            listOf(OrderEntity(bean.delegateId, "3000", bean.price?.toDoubleOrNull() ?: 0.0, "委托", bean.direction,
                bean.volume.toDoubleOrNull() ?: 0.0)) else emptyList()
        else -> emptyList()
    }

    private fun setLayer(tag: String, entities: List<OrderEntity>) {
        // A line the user is drawing anew (blank id) stays while its layer is redrawn.
        val drafts = lines[tag]?.filter { it.id.isBlank() } ?: emptyList()
        lines[tag] = (entities + drafts).toMutableList()
        invalidate()
    }

    /** Enters the drawing mode for `tag`: its lines can be dragged, prices snap to `tick`. */
    protected fun startDrawing(tag: String, tick: Double) {
        drawTag = tag
        tickSize = tick
        invalidate()
    }

    /** Adds a line drawn anew (blank id) at the last price (or the newest close) and starts drawing its layer. */
    protected fun addDraft(tag: String, priceTag: String, direction: String, volume: Double, tick: Double): OrderEntity {
        val base = if (lastPrice > 0) lastPrice else bars.lastOrNull()?.close ?: 0.0
        val entity = OrderEntity("", tag, snapToTick(base, tick), priceTag, direction, volume)
        lines.getOrPut(tag) { mutableListOf() }.add(entity)
        startDrawing(tag, tick)
        return entity
    }

    /** Leaves the drawing mode; lines drawn anew and not saved are dropped. */
    open fun exitDrawModel() {
        lines.values.forEach { layer -> layer.removeAll { it.id.isBlank() } }
        drawTag = null
        dragging = null
        invalidate()
    }

    /** Moves a line of the layer being drawn to the price at `y`, as a drag does. */
    fun moveLine(entity: OrderEntity, y: Float) {
        entity.price = snapToTick(yToPrice(y), tickSize)
        invalidate()
    }

    /** The lines widen the price range, except the layer being drawn (a drag must not rescale the chart). */
    override fun extraPrices(): DoubleArray =
        lines.filterKeys { it != drawTag }.values.flatten().map { it.price }.toDoubleArray()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val tag = drawTag ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = lines[tag]?.minByOrNull { Math.abs(priceToY(it.price) - event.y) }
                    ?.takeIf { Math.abs(priceToY(it.price) - event.y) < height * 0.1f }
                if (dragging == null) return super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> dragging?.let { moveLine(it, event.y) } ?: return super.onTouchEvent(event)
            MotionEvent.ACTION_UP -> {
                val moved = dragging ?: return super.onTouchEvent(event)
                moveLine(moved, event.y)
                dragging = null
                onLineMoved?.invoke(moved)
            }
            MotionEvent.ACTION_CANCEL -> dragging = null
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for ((tag, layer) in lines) {
            linePaint.color = when (tag) {
                "3001" -> Color.rgb(255, 152, 0)
                "3004" -> Color.rgb(156, 39, 176)
                "Warning" -> Color.rgb(33, 150, 243)
                else -> Color.DKGRAY
            }
            linePaint.pathEffect = if (tag == drawTag) null else DashPathEffect(floatArrayOf(10f, 6f), 0f)
            for (line in layer) {
                val y = priceToY(line.price)
                canvas.drawLine(0f, y, width.toFloat(), y, linePaint)
                canvas.drawText("${line.priceTag} ${line.price}", 8f, y - 4f, linePaint)
            }
        }
    }

    companion object {
        /** The price on the nearest multiple of the tick (half up); unchanged without a tick. */
        fun snapToTick(price: Double, tick: Double): Double {
            if (tick <= 0.0) return price
            val t = BigDecimal.valueOf(tick)
            return BigDecimal.valueOf(price).divide(t, 0, RoundingMode.HALF_UP).multiply(t).toDouble()
        }
    }
}
