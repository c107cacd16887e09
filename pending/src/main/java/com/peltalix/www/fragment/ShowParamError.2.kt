/*
 * Shows a fixed "param error" message as a toast through ToastUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

internal suspend fun paramErrorToast() {
    ToastUtils.showToast("param error")
}
