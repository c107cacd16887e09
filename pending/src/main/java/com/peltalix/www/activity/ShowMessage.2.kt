/*
 * Shows a server-supplied message string to the user as a toast.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

internal fun ShowMessage(message: String) {
    ToastUtils.show(message)
}
