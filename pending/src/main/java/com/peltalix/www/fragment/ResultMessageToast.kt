/*
 * Shows the server's own message from a result as a toast.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

class ResultMessageToast(private val result: HttpResult<*>) {
    suspend fun invoke() {
        ToastUtils.showToast(result.message)
    }
}
