/*
 * Builds the time bar settings on each invoke, taking its height from the view and its colors from
 * this context's resources.
 */
package com.peltalix.www.view.chart

import android.content.Context
import com.github.brivelio.childchart.timebar.a_2
import com.github.brivelio.util.b_2
import com.peltalix.www.R

/**
 * 时间栏的属性配置
 */
internal class KLineViewTimeBarConfig(private val context: Context, private val view: KLineView) : () -> a_2 {

    override fun invoke(): a_2 {
        return a_2().also {
            it.J(b_2.a(context, 11f))
            // toInt truncates, so a height of 40.7 becomes 40.
            it.m(view.timeBarHeight.toInt())
            it.I(context.getColor(R.color.Y))
            it.D(context.getColor(R.color.e0))
            it.F(context.getColor(R.color.d))
            it.H(b_2.a(context, 11f))
        }
    }

}
