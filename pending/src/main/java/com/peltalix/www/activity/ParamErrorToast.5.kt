package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

/**
 * Called on Dispatchers.Main for error code 400, because toasts touch the UI.
 */
suspend fun ParamErrorToast() {
    ToastUtils.showToast("param error")
}
