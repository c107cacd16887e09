package com.peltalix.www.fragment

import com.github.brivelio.entities.KEntity
import com.peltalix.www.bean.TradeCalendarBean

/**
 * Today's timeline has arrived: it is drawn (replacing the earlier days on a refresh or another
 * contract, which are then loaded again), live quotes are taken from now on, the lines are redrawn
 * and the server clock is asked for the bar countdown.
 */
internal fun kLineRefresh(
    fragment: DayLineFragment2,
    entities: List<KEntity>,
    refresh: Boolean,
    isCode: Boolean,
    calendarBean: TradeCalendarBean?,
    contractCode: String
) {
    val reset = refresh || isCode || fragment.binding.dayLineView.days.isEmpty()
    fragment.binding.dayLineView.setTimeData(contractCode, calendarBean, entities, reset)
    fragment.binding.dayLineView.isEnabled = true
    fragment.quoteActive = true
    fragment.refreshDrawData()
    if (reset) {
        fragment.calendarOffset = 0
        fragment.loadPrevDayTimeLine()
    }
    fragment.loadTimeLine()
}
