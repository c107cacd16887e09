/*
 * Formats an EMA legend label from the i-th period in the params and the value at the view's
 * precision.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.ChartUtils
import indicator.IndexConfigs

/**
 * EMA 均线线条标签列配置。
 */
internal class KLineViewLineIndexEma(
    private val indexConfig: IndexConfigs.EmaConfig,
    private val view: KLineView
) : Function2<Int, Any?, String> {
    override fun invoke(i: Int, data: Any?): String {
        // Params "5, 10, 20" with i = 2 give "20"; an i past the end of the list throws.
        val label = indexConfig.params.split(",").map { it.trim() }[i]
        val valueStr = if (data != null) {
            ChartUtils.NumberFormatter.format(data, view.mPrecision) ?: "--"
        } else {
            "--"
        }
        return "EMA${label}:${valueStr}"
    }
}
