/*
 * Formats a SAR legend label from the i-th trimmed param and the value; unlike BIAS and RSI,
 * precision is not floored at 2.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.ChartUtils
import indicator.IndexConfigs

/**
 * SAR 线条标签列配置。
 */
internal class KLineViewLineIndexSar(
    private val indexConfig: IndexConfigs.SarConfig,
    private val view: KLineView
) : Function2<Int, Any?, String> {
    override fun invoke(i: Int, data: Any?): String {
        val label = indexConfig.params.split(",").map { it.trim() }[i]
        val valueStr = if (data != null) {
            ChartUtils.NumberFormatter.format(data, view.mPrecision) ?: "--"
        } else {
            "--"
        }
        // Label and value are joined by a colon with no spaces.
        return "SAR${label}:${valueStr}"
    }
}
