/*
 * Shows the fixed "server error" toast, which the fetcher uses for error code 500.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

class ServerErrorToastAction {
    fun run() {
        ToastUtils.showToast("server error")
    }
}
