/*
 * Shows the given text through ToastUtils, without suspending inside.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

suspend fun MessageToast(message: String) {
    ToastUtils.show(message)
}
