/*
 * Shows a fixed "param error" toast on the condition-order screen.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

fun ConditionTriggeredOrderActivity.showParamError() {
    ToastUtils.showToast("param error")
}
