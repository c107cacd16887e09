/*
 * Shows the given text as a toast through ToastUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

internal suspend fun showMessageSuspend(message: String) {
    ToastUtils.show(message)
}
