/*
 * Shows a fixed "param error" toast and takes no input.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

internal suspend fun showParamError() {
        ToastUtils.showToast("param error")
    }
