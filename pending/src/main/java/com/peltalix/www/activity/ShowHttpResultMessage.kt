/*
 * Toasts the message of an HttpResult of any type, which the fetcher uses for code 4000.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

class ShowHttpResultMessage(private val result: HttpResult<*>) {
    fun run() {
        ToastUtils.showToast(result.message)
    }
}
