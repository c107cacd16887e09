package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

/**
 * Gets a non-null message, used for error codes with no own branch.
 */
suspend fun MessageToast(message: String) {
    ToastUtils.showToast(message)
}
