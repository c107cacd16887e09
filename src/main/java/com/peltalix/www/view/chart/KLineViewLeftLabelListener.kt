package com.peltalix.www.view.chart

import com.github.brivelio.childchart.kchart.b_2
import com.github.brivelio.util.ChartUtils

/** Text of the left axis labels: the price with the view's precision. */
internal class KLineViewLeftLabelListener(private val view: KLineView) : b_2.LabelFormatter {
    override fun format(value: Double): String = ChartUtils.NumberFormatter.format(value, view.mPrecision) ?: "--"
}
