/*
 * Shows the message given at construction as a toast when invoked.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

class ShowErrorMessageAction(private val message: String) {
    suspend operator fun invoke() {
        ToastUtils.showToast(message)
    }
}
