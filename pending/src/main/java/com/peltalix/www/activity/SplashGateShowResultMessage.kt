/*
 * Shows the message carried by the given HTTP result as a toast.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

internal class SplashGateShowResultMessage(private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        ToastUtils.showToast(result.getMessage())
    }
}
