/*
 * Strokes one white horizontal line across the vertical middle of the view, dashed or solid
 * depending on XML attributes. The init block collects up to six dash lengths from the styled
 * attributes into a DashPathEffect on the shared paint. onDraw only draws the line with that
 * paint.
 */
package com.peltalix.www.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.peltalix.www.R

class PathEffectView @JvmOverloads constructor(
    val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(mContext, attrs, defStyleAttr) {
    val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
        }
    }
    init {
        var dash : MutableList<Float> = mutableListOf()
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.PathEffectView).apply {
                try {
                    // dash1 defaults to 8 and is always kept. dash2 to dash6 count only when above
                    // zero, so a zero in the middle shifts later values forward: dash2 0 and dash3
                    // 4 give [8, 4].
                    val one = getDimension(R.styleable.PathEffectView_dash1, 8f)
                    val two = getDimension(R.styleable.PathEffectView_dash2, 0f)
                    val three = getDimension(R.styleable.PathEffectView_dash3, 0f)
                    val four = getDimension(R.styleable.PathEffectView_dash4, 0f)
                    val five = getDimension(R.styleable.PathEffectView_dash5, 0f)
                    val six = getDimension(R.styleable.PathEffectView_dash6, 0f)
                    dash.add(one)
                    if (two > 0) dash.add(two)
                    if (three > 0) dash.add(three)
                    if (four > 0) dash.add(four)
                    if (five > 0) dash.add(five)
                    if (six > 0) dash.add(six)
                } finally {
                    recycle()
                }
            }
        }
        // A single length leaves the line solid. With [8, 4] the stroke alternates 8 on and 4 off,
        // starting at phase 0.
        if (dash.size > 1) {
            paint.pathEffect = DashPathEffect(dash.toFloatArray(), 0f)
        } else {
            paint.pathEffect = null
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLine(0f, height/2f, width.toFloat(), height/2f, paint)
    }
}
