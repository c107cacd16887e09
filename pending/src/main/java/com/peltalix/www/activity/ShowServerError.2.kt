/*
 * Shows a fixed "server error" toast; the exchange request uses it for code 500.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

internal fun ShowServerError() {
    ToastUtils.show("server error")
}
