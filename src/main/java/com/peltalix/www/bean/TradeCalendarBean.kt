/*
 * Carries a trading calendar's start, end and current dates as strings, plus a frame list.
 */
package com.peltalix.www.bean

data class TradeCalendarBean(
    val endDateTime: String,
    val frameList: List<FrameBean>,
    val nowDate: String,
    val startDateTime: String
)
