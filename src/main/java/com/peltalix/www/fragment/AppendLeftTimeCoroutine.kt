/*
 * Re-enables the day line view. When entities arrived, it counts one more loaded day, hands the
 * entities to the view and requests the previous day.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.KEntity
import com.peltalix.www.bean.TradeCalendarBean

class AppendLeftTimeCoroutine(
    private val entities: List<KEntity>,
    private val fragment: DayLineFragment2,
    private val bean: TradeCalendarBean
) {
    suspend fun invoke() {
        fragment.binding.dayLineView.isEnabled = true
        if (entities.isNotEmpty()) {
            fragment.calendarOffset++
            fragment.binding.dayLineView.appendLeftTimeEntities(entities, bean)
            // An empty list, or reaching dayCount, ends the chain of loads.
            if (fragment.calendarOffset < fragment.dayCount) {
                fragment.loadPrevDayTimeLine()
            }
        }
    }
}
