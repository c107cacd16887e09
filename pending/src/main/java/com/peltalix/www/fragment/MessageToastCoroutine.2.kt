/*
 * Shows a given text string as a toast when run.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

class MessageToastCoroutine(private val message: String) {

    suspend fun run() {
        ToastUtils.show(message)
    }
}
