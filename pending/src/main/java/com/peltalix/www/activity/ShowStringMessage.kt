/*
 * Toasts a non-null string, which the fetcher passes for unlisted error codes.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

class ShowStringMessage(private val message: String) {
    fun run() {
        ToastUtils.showToast(message)
        return
    }
}
