package com.peltalix.www.utils

import com.peltalix.www.app.TradeCalendarCache
import com.peltalix.www.bean.TradeCalendarBean
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Trading days of a product, from the calendar the splash screen loads into TradeCalendarCache.
 */
object TradeCalendarUtils {

    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    private fun millis(time: String?): Long =
        time?.let { runCatching { SimpleDateFormat(PATTERN, Locale.getDefault()).parse(it)?.time }.getOrNull() } ?: 0L

    /**
     * The trading day that [nowMs] falls in (or the last one begun before it), moved [dayOffset]
     * trading days back; null when the product has no calendar or the day lies outside it.
     */
    fun getTradeCalendar(productCode: String?, nowMs: Long, dayOffset: Int): TradeCalendarBean? {
        productCode ?: return null
        val days = TradeCalendarCache.getCalendar(productCode).sortedBy { millis(it.startDateTime) }
        val current = days.indexOfLast { millis(it.startDateTime) <= nowMs }
        if (current == -1) return null
        return days.getOrNull(current - dayOffset)
    }

    fun findTradeCalendar(productCode: String?, nowMs: Long, dayOffset: Int): TradeCalendarBean? =
        getTradeCalendar(productCode, nowMs, dayOffset)

    /** How many one-minute bars a trading day holds: the minutes of all its sessions. */
    object PageSizeCalculator {
        fun calculate(bean: TradeCalendarBean): Int =
            bean.frameList.sumOf { ((millis(it.endDateTime) - millis(it.startDateTime)) / 60_000L).toInt() }
                .coerceAtLeast(1)

        fun calculatePageSize(bean: TradeCalendarBean): Int = calculate(bean)

        fun getPageSize(bean: TradeCalendarBean): Int = calculate(bean)
    }
}
