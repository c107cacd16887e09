/*
 * Appends an earlier day's time-line entities to the chart, then asks for the next earlier day
 * while preDayIndex stays below dayOffset.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.KEntity
import com.peltalix.www.bean.TradeCalendarBean

internal suspend fun DayLineFragment.appendLeftTimeNextTask(
    entityList: MutableList<KEntity>,
    tradeDate: TradeCalendarBean
) {
    if (entityList.isNotEmpty()) {
        preDayIndex++
        binding.chartView.isEnabled = true
        binding.chartView.appendLeftTimeEntities(entityList, tradeDate)
        // With dayOffset 2, the first append sets preDayIndex to 1 and loads another day; the
        // second append sets it to 2 and the chain stops.
        if (preDayIndex < dayOffset) {
            this@appendLeftTimeNextTask.loadNextDay()
        }
    }
}
