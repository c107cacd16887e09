/*
 * Shows the given message text as a toast through ToastUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

suspend fun MessageToastCoroutine(message: String) {
    ToastUtils.showToast(message)
}
