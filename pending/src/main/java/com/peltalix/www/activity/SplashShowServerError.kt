/*
 * Shows a fixed "server error" toast when invoked.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

internal class SplashShowServerError {
    suspend operator fun invoke() {
        ToastUtils.showToast("server error")
    }
}
