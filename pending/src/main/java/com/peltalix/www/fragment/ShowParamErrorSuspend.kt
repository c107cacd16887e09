/*
 * Shows a fixed "param error" toast through ToastUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

internal suspend fun showParamErrorSuspend() {
    ToastUtils.show("param error")
}
