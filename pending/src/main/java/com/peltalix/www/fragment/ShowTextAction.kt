/*
 * Shows the text given at construction as a toast when invoked.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

class ShowTextAction(private val text: String) {
    suspend operator fun invoke() {
        ToastUtils.showToast(text)
    }
}
