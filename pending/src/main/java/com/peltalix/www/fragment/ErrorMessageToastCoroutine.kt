/*
 * Shows the message carried by an HTTP result as a toast when run.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

class ErrorMessageToastCoroutine(private val result: HttpResult<Any>) {

    suspend fun run() {
        ToastUtils.show(result.message)
    }
}
