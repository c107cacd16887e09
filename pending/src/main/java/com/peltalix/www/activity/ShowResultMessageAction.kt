/*
 * Shows the message carried by an HttpResult as a toast, used for errorCode 4000 responses.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

class ShowResultMessageAction(private val result : HttpResult<*>) {
    suspend fun run() {
        ToastUtils.showToast(result.message)
    }
}
