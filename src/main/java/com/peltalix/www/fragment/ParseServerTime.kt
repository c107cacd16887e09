/*
 * Parses the result's time string with the pattern yyyy-MM-dd HH:mm:ss:SSS and the China locale,
 * then seeks the fragment to that time. Null data is ignored.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.DateUtils
import java.util.Locale

internal suspend fun ParseServerTime(
    result: HttpResult<String>,
    fragment: DayLineFragment2,
) {
    val serverTime = result.data
    serverTime?.let {
        fragment.seekToTimestamp(
            DateUtils.parseTime(it, "yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA)
        )
    }
}
