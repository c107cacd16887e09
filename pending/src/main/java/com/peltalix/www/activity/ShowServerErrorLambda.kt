/*
 * Shows a fixed "server error" toast and takes no input.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

internal suspend fun showServerError() {
        ToastUtils.showToast("server error")
    }
