/*
 * Shows the server result's message field as a toast.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

fun ConditionTriggeredOrderActivity.showResultMessage(it: HttpResult<*>) {
    ToastUtils.showToast(it.message)
}
