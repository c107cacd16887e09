/*
 * Shows a fixed "param error" toast; the exchange request uses it for code 400.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

internal fun ShowParamError() {
    ToastUtils.show("param error")
}
