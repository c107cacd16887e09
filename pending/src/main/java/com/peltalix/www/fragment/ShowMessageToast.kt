/*
 * Shows the given message string as a toast through ToastUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

internal suspend fun ShowMessageToast(message: String) {
    ToastUtils.showToast(message)
}
