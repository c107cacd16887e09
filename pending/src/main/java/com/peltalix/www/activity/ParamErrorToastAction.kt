/*
 * Shows the fixed "param error" toast, which the fetcher uses for error code 400.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

class ParamErrorToastAction {
    fun run() {
        ToastUtils.showToast("param error")
    }
}
