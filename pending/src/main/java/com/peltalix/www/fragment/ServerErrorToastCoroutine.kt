/*
 * Shows the fixed text "server error" as a toast through ToastUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

suspend fun ServerErrorToastCoroutine() {
    ToastUtils.showToast("server error")
}
