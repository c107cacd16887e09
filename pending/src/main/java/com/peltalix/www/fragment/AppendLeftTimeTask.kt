/*
 * Appends one day's time-line entities to the chart and counts each non-empty append in dayOffset;
 * an empty list changes nothing.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.KEntity
import com.peltalix.www.bean.TradeCalendarBean

internal suspend fun DayLineFragment.appendLeftTimeTask(
    entityList: MutableList<KEntity>,
    tradeDate: TradeCalendarBean
) {
    if (entityList.isNotEmpty()) {
        dayOffset++
        binding.chartView.isEnabled = true
        binding.chartView.appendLeftTimeEntities(entityList, tradeDate)
    }
}
