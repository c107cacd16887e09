/*
 * Shows the message carried by an HTTP result as a toast when invoked.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

class ShowResultMessageAction(private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        ToastUtils.showToast(result.message)
    }
}
