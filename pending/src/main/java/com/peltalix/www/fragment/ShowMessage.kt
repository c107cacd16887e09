/*
 * Shows the given message text as a toast through ToastUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

internal fun fragmentShowMessage(message: String) {
    ToastUtils.show(message)
}
