/*
 * Shows a fixed "server error" toast through ToastUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

suspend fun ServerErrorToast() {
    ToastUtils.show("server error")
}
