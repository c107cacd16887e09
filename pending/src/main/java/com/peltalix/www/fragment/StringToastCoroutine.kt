/*
 * Shows the given message string as a toast via ToastUtils, unchanged.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

suspend fun stringToastCoroutine(message: String) {
    ToastUtils.showToast(message)
}
