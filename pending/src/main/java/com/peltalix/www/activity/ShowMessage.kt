/*
 * Shows the given text as a toast on the condition-order screen.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

fun ConditionTriggeredOrderActivity.showMessage(it: String) {
    ToastUtils.showToast(it)
}
