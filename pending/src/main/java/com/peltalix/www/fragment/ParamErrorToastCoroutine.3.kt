/*
 * Shows the fixed text "param error" as a toast via ToastUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

suspend fun paramErrorToastCoroutine() {
    ToastUtils.showToast("param error")
}
