package com.peltalix.www.fragment

import com.peltalix.www.bean.TradeCalendarBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Another contract: the chart drops the crosshair and the old contract's days before the new line. */
internal suspend fun loadKLines(calendarBean: TradeCalendarBean?, fragment: DayLineFragment2) {
    withContext(Dispatchers.Main) {
        fragment.binding.dayLineView.clearBC()
        fragment.binding.dayLineView.deleteAll(false)
    }
}
