/*
 * Formats an MA legend label such as "MA10:..." from the i-th trimmed period and the value, using
 * the view's precision unchanged.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.ChartUtils
import indicator.IndexConfigs

/**
 * MA 均线线条标签列配置。
 */
internal class KLineViewLineIndexMa(
    private val indexConfig: IndexConfigs.MaConfig,
    private val view: KLineView
) : Function2<Int, Any?, String> {
    override fun invoke(i: Int, data: Any?): String {
        val label = indexConfig.params.split(",").map { it.trim() }[i]
        val valueStr = if (data != null) {
            // "--" also covers a formatter that returns null.
            ChartUtils.NumberFormatter.format(data, view.mPrecision) ?: "--"
        } else {
            "--"
        }
        return "MA${label}:${valueStr}"
    }
}
