/*
 * Shows a fixed "param error" toast when invoked.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

internal class SplashGateShowParamError {
    suspend operator fun invoke() {
        ToastUtils.showToast("param error")
    }
}
