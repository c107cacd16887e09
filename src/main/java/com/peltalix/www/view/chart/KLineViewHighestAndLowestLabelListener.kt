package com.peltalix.www.view.chart

import com.github.brivelio.childchart.kchart.b_2
import com.github.brivelio.util.ChartUtils

/** Text of the highest / lowest price labels: the price with the view's precision. */
internal class KLineViewHighestAndLowestLabelListener(private val view: KLineView) : b_2.LabelFormatter {
    override fun format(value: Double): String = ChartUtils.NumberFormatter.format(value, view.mPrecision) ?: "--"
}
