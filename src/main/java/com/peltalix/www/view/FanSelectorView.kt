/*
 * Draws a ring split into equal segments around a filled centre disc, and maps taps back to a
 * segment or the centre. outerRadius and innerRadius are recomputed from the current size on every
 * draw and every tap, so drawing and hit-testing always agree. setData and the title setter
 * trigger a redraw. Taps are reported only on ACTION_UP, to the optional listener.
 */
package com.peltalix.www.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.peltalix.www.R
import com.peltalix.www.bean.ArcBean
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * A wheel of segments around a round centre that shows the title. The segments share the ring
 * equally, the first starting at the top and going clockwise; each shows its title, or its icon
 * when the title is blank. A tap on a segment reports its index, a tap on the centre reports the
 * centre.
 */
class FanSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnWheelClickListener {
        fun onWheelClick(index: Int, segment: ArcBean)
        fun onCenterClick()
    }

    /**
     * Shown in the centre disc.
     */
    var title: String = ""
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Filled by copying in setData, so later changes to the caller's list are not seen until
     * setData is called again.
     */
    private val segments = ArrayList<ArcBean>()
    private var listener: OnWheelClickListener? = null

    /**
     * The dp-to-px factor used for stroke widths, text size, icon size and the edge margin.
     */
    private val density = resources.displayMetrics.density
    private val segmentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // A stroke, so the ring is drawn as a band; its width is set on every draw.
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.fan_segment)
    }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = ContextCompat.getColor(context, R.color.fan_divider)
    }
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.fan_center)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.fan_text)
        // The text is 13dp and centred horizontally on the x it is drawn at.
        textSize = 13 * density
        textAlign = Paint.Align.CENTER
    }
    private val ring = RectF()

    fun setData(list: List<ArcBean>) {
        segments.clear()
        segments.addAll(list)
        invalidate()
    }

    fun setOnWheelClickListener(listener: OnWheelClickListener?) {
        this.listener = listener
    }

    /**
     * One dp inside half the shorter side, so the ring is not clipped. A 200×300px view at density
     * 2 gives outer 98 and inner 39.2.
     */
    private val outerRadius get() = min(width, height) / 2f - density
    private val innerRadius get() = outerRadius * 0.4f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val outer = outerRadius
        val inner = innerRadius
        // Nothing is drawn before layout or when the view is too small.
        if (outer <= 0) return
        // The ring is one thick stroke along the middle radius.
        val mid = (outer + inner) / 2f
        // A stroke centred on mid with width outer − inner covers exactly inner to outer. With
        // outer 98 and inner 39.2, mid is 68.6 and the stroke is 58.8 wide.
        segmentPaint.strokeWidth = outer - inner
        ring.set(cx - mid, cy - mid, cx + mid, cy + mid)
        canvas.drawOval(ring, segmentPaint)
        val count = segments.size
        if (count > 0) {
            // With 4 segments the sweep is 90. Segment 0 spans -90 to 0 (top to right) and segment
            // 1 spans 0 to 90 (right to bottom).
            val sweep = 360f / count
            segments.forEachIndexed { index, segment ->
                val start = START_ANGLE + index * sweep
                val rad = Math.toRadians(start.toDouble())
                // The divider runs along each segment's start edge, from the inner radius to the
                // outer one.
                canvas.drawLine(cx + inner * cos(rad).toFloat(), cy + inner * sin(rad).toFloat(),
                    cx + outer * cos(rad).toFloat(), cy + outer * sin(rad).toFloat(), dividerPaint)
                // The label or icon sits at the segment's angular middle, on the mid radius.
                val midRad = Math.toRadians((start + sweep / 2).toDouble())
                val x = cx + mid * cos(midRad).toFloat()
                val y = cy + mid * sin(midRad).toFloat()
                if (segment.title.isNotBlank()) {
                    // drawText's y is the baseline; subtracting half of ascent plus descent
                    // centres the text vertically on y.
                    canvas.drawText(segment.title, x, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
                } else if (segment.iconResId != 0) {
                    ContextCompat.getDrawable(context, segment.iconResId)?.let { icon ->
                        val half = (12 * density).toInt()
                        icon.setBounds(x.toInt() - half, y.toInt() - half, x.toInt() + half, y.toInt() + half)
                        icon.draw(canvas)
                    }
                }
            }
        }
        // Drawn after the ring, so the disc covers the hole in the band.
        canvas.drawCircle(cx, cy, inner, centerPaint)
        canvas.drawText(title, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Returning true on DOWN is needed to receive the UP that follows.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                val dx = event.x - width / 2f
                val dy = event.y - height / 2f
                val distance = hypot(dx, dy)
                // A tap inside the inner radius counts as the centre, and one between the radii
                // counts as a segment. Beyond the outer radius nothing is reported, but
                // performClick still runs.
                if (distance <= innerRadius) {
                    listener?.onCenterClick()
                } else if (distance <= outerRadius && segments.isNotEmpty()) {
                    // atan2 gives degrees clockwise from 3 o'clock, because y grows downward.
                    // Subtracting START_ANGLE makes 12 o'clock 0, and adding 720 keeps the value
                    // positive before %. A tap down-left at 135° becomes 225, which is index 2 of
                    // 4.
                    val angle = (Math.toDegrees(atan2(dy, dx).toDouble()).toFloat() - START_ANGLE + 720f) % 360f
                    // coerceIn keeps float rounding near 360 from producing an index equal to the
                    // segment count.
                    val index = (angle / (360f / segments.size)).toInt().coerceIn(0, segments.size - 1)
                    listener?.onWheelClick(index, segments[index])
                }
                performClick()
                return true
            }
        }
        // Other actions, such as MOVE, get View's default handling.
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    private companion object {
        /** Segment 0 starts at 12 o'clock (canvas angles run clockwise from 3 o'clock). */
        const val START_ANGLE = -90f
    }
}
