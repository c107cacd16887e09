/*
 * Shows a fixed server-error toast, used when errorCode is 500.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

class ShowServerErrorAction {
    suspend fun run() {
        ToastUtils.showToast("server error")
    }
}
