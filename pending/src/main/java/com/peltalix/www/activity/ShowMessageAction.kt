/*
 * Shows a caller-supplied message as a toast; FetchPageCoroutine runs it on Dispatchers.Main.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

class ShowMessageAction (private val message  : String){
    suspend fun run() {
        ToastUtils.showToast(message)
    }
}
