/*
 * Adds a stop line to the chart at the current contract's tick size.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ContractUtils

class StopChartUpdate(private val w:FuturesKlineFragment) {
    suspend fun invoke():Unit {
        w.bindView.chart.addStop(tickSize = ContractUtils.getTickSize(w.currentExchange?.contractCode))
    }
}
