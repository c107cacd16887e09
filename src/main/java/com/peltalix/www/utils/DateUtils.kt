/*
 * Date helpers built on SimpleDateFormat in the default locale and time zone, plus countdown
 * arithmetic. Parsing returns 0 instead of throwing, so callers must treat 0 as no time. Many
 * methods are aliases of one implementation, so a change to parseTime, formatTime, alignToPeriod,
 * currentDate or currentTime reaches all of their aliases.
 */
package com.peltalix.www.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

//
//  日期时间工具
//  交易日志的日期为 yyyy-MM-dd，时间为 HH:mm:ss
//

object DateUtils {

    private const val DATE_PATTERN = "yyyy-MM-dd"
    private const val TIME_PATTERN = "HH:mm:ss"

    /**
     * 按格式解析为毫秒时间戳；空文字或格式不符返回 0
     */
    @JvmStatic
    @JvmOverloads
    fun parseTime(text: String?, pattern: String, locale: Locale = Locale.getDefault()): Long {
        if (text.isNullOrBlank()) return 0L
        return try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
            // Parsing needs only the start of the text to match, so trailing characters are
            // ignored.
            SimpleDateFormat(pattern, locale).parse(text)?.time ?: 0L
        } catch (e: Exception) {
            LogUtils.warn("DateUtils", "parse \"$text\" with $pattern: ${e.message}")
            0L
        }
    }

    @JvmStatic
    fun parse(text: String?, pattern: String, locale: Locale): Long = parseTime(text, pattern, locale)

    @JvmStatic
    fun parseMillis(text: String?, pattern: String, locale: Locale): Long = parseTime(text, pattern, locale)

    /**
     * 毫秒时间戳按格式输出
     */
    @JvmStatic
    fun formatTime(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    @JvmStatic
    fun formatDateTime(millis: Long, pattern: String): String = formatTime(millis, pattern)

    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String = formatTime(millis, pattern)

    @JvmStatic
    fun formatMillis(millis: Long, pattern: String): String = formatTime(millis, pattern)

    /**
     * 剩余秒数显示为 mm:ss，满一小时为 HH:mm:ss；负数按 0
     */
    @JvmStatic
    fun formatCountdown(seconds: Int): String {
        val s = if (seconds < 0) 0 else seconds
        val h = s / 3600
        val m = s % 3600 / 60
        val sec = s % 60
        // For example, 3725 s gives h=1, m=2, sec=5, shown as 01:02:05, and 125 s gives 02:05.
        // Hours are not capped at 24.
        return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, sec)
        else String.format(Locale.US, "%02d:%02d", m, sec)
    }

    /**
     * 到本周期结束还剩几秒。周期按本地时区对齐（整分、整点），
     * 例如周期 60 秒、时刻 10:00:15 时返回 45；恰在周期起点时返回整个周期。
     */
    @JvmStatic
    fun alignToPeriod(timestamp: Long, periodSeconds: Int): Int {
        // The guard keeps floorMod from dividing by zero.
        if (periodSeconds <= 0) return 0
        val localSeconds = (timestamp + TimeZone.getDefault().getOffset(timestamp)) / 1000
        // floorMod keeps the remainder non-negative even before the epoch. For example, with a
        // period of 300 at local 10:02:00 the remainder is 120, so the result is 180.
        return (periodSeconds - Math.floorMod(localSeconds, periodSeconds.toLong())).toInt()
    }

    @JvmStatic
    fun getPeriodEnd(timestamp: Long, periodSeconds: Int): Int = alignToPeriod(timestamp, periodSeconds)

    @JvmStatic
    fun getPeriodEndTime(timestamp: Long, periodSeconds: Int): Int = alignToPeriod(timestamp, periodSeconds)

    /**
     * 今天的日期 yyyy-MM-dd
     */
    @JvmStatic
    fun currentDate(): String = formatTime(System.currentTimeMillis(), DATE_PATTERN)

    @JvmStatic
    fun getCurrentDay(): String = currentDate()

    @JvmStatic
    fun getDate(): String = currentDate()

    @JvmStatic
    fun getDateString(): String = currentDate()

    /**
     * 现在的时间 HH:mm:ss
     */
    @JvmStatic
    fun currentTime(): String = formatTime(System.currentTimeMillis(), TIME_PATTERN)

    @JvmStatic
    fun getCurrentTime(): String = currentTime()

    @JvmStatic
    fun getTime(): String = currentTime()

    @JvmStatic
    fun getTimeString(): String = currentTime()
}
