/*
 * Shows a fixed "server error" message as a toast through ToastUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

internal suspend fun serverErrorToast() {
    ToastUtils.showToast("server error")
}
