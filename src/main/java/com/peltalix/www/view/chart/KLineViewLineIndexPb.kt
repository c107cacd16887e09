/*
 * Formats a PB legend label by pairing the i-th trimmed entry of the params with the value,
 * formatted at the view's precision.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.ChartUtils
import indicator.IndexConfigs

/**
 * PB 均线线条标签列配置。
 */
internal class KLineViewLineIndexPb(
    private val indexConfig: IndexConfigs.PbConfig,
    private val view: KLineView
) : Function2<Int, Any?, String> {
    override fun invoke(i: Int, data: Any?): String {
        val label = indexConfig.params.split(",").map { it.trim() }[i]
        // A null value shows "--" instead of a number.
        val valueStr = if (data != null) {
            ChartUtils.NumberFormatter.format(data, view.mPrecision) ?: "--"
        } else {
            "--"
        }
        return "PB${label}:${valueStr}"
    }
}
