/*
 * Shows a fixed "server error" toast through ToastUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

internal suspend fun ServerErrorToast() {
    ToastUtils.showToast("server error")
}
