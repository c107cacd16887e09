/*
 * Shows a fixed "server error" toast through ToastUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

internal suspend fun showServerErrorSuspend() {
    ToastUtils.show("server error")
}
