/*
 * Shows a fixed "server error" toast on the condition-order screen.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

fun ConditionTriggeredOrderActivity.showServerError() {
    ToastUtils.showToast("server error")
}
