/*
 * Shows the message passed to the constructor as a toast.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

internal class SplashShowMessage(private val message: String) {
    suspend operator fun invoke() {
        ToastUtils.showToast(message)
    }
}
