/*
 * Shows the fixed text "param error" as a toast through ToastUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

suspend fun ParamErrorToastCoroutine() {
    ToastUtils.showToast("param error")
}
