/*
 * Shows the fixed text "server error" as a toast via ToastUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

suspend fun serverErrorToastCoroutine() {
    ToastUtils.showToast("server error")
}
