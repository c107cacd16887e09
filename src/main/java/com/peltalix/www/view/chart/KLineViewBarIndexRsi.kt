/*
 * Turns an index i and a value into an RSI legend label, taking the i-th trimmed period from the
 * comma-separated params; i must lie within that list.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.ChartUtils
import indicator.IndexConfigs

/**
 * RSI 柱格标签列配置。
 */
internal class KLineViewBarIndexRsi(
    private val indexConfig: IndexConfigs.RsiConfig,
    private val view: KLineView
) : Function2<Int, Any?, String> {
    override fun invoke(i: Int, data: Any?): String {
        val label = indexConfig.params.split(",").map { it.trim() }[i]
        val valueStr = if (data != null) {
            // At least two decimals are shown, whatever the view's precision.
            ChartUtils.NumberFormatter.format(data, if (view.mPrecision >= 2) view.mPrecision else 2) ?: "--"
        } else {
            "--"
        }
        return "RSI${label}:${valueStr}"
    }
}
