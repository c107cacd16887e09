package com.peltalix.www.bean

/**
 * One bar of a time line or K line. time is "yyyy-MM-dd HH:mm:ss" (or "HH:mm" with date
 * "yyyy-MM-dd" on today's minute line); endTime is the paging cursor of K lines.
 */
class TimeLineBean(
    var time: String? = null,
    var date: String? = null,
    var endTime: String? = null,
    var openPrice: Double? = null,
    var highPrice: Double? = null,
    var lowPrice: Double? = null,
    var closePrice: Double? = null,
    var avgPrice: Double? = null,
    var volume: Double? = null,
    var count: Double? = null,
    var pslp: Double? = null,
    var tr: Double? = null
)
