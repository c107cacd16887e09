/*
 * Toasts the message carried by an HttpResult<Any>, just as ShowHttpResultMessage does.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

class ShowResultMessage(
    private val result: HttpResult<Any>
) {
    fun run() {
        ToastUtils.showToast(result.message)
    }
}
