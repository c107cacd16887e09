/*
 * Parses the time string in an HTTP result and passes the parsed value to the fragment's
 * refreshAtTime.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.DateUtils
import java.util.Locale

internal class ParseTimeAction(private val result: HttpResult<String>, private val fragment: KlineFragment) {
    suspend operator fun invoke() {
        // When data is null, no refresh happens.
        result.data?.let {
            fragment.refreshAtTime(DateUtils.parse(it, "yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA))
        }
    }
}
