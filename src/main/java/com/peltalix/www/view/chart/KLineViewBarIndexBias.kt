/*
 * Turns an index i and a value into a BIAS legend label such as "BIAS12:3.45", taking the i-th
 * trimmed period from the config's comma-separated params.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.ChartUtils
import indicator.IndexConfigs

/**
 * 乖离率 柱格标签。
 */
internal class KLineViewBarIndexBias(
    private val indexConfig: IndexConfigs.BiasConfig,
    private val view: KLineView
) : Function2<Int, Any?, String> {
    override fun invoke(i: Int, data: Any?): String {
        val label = indexConfig.params.split(",").map { it.trim() }[i]
        val valueStr = if (data != null) {
            // Decimals never drop below 2, so a view precision of 0 or 1 still shows two places,
            // while 4 stays 4.
            ChartUtils.NumberFormatter.format(data, if (view.mPrecision >= 2) view.mPrecision else 2) ?: "--"
        } else {
            "--"
        }
        return "BIAS${label}:${valueStr}"
    }
}
