package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

/**
 * Shows the given text as is through ToastUtils.showToast.
 */
fun messageToast(message: String){ ToastUtils.showToast(message) }

internal suspend fun showStringMessage(message: String) {
    ToastUtils.show(message)
}

/**
 * Gets a non-null message, used for error codes with no own branch.
 */
suspend fun MessageToast(message: String) {
    ToastUtils.showToast(message)
}
