package com.peltalix.www.bean

/**
 * One trading session of a trade day, both ends "yyyy-MM-dd HH:mm:ss"; the end is excluded.
 */
data class FrameBean(
    val startDateTime: String = "",
    val endDateTime: String = ""
)
