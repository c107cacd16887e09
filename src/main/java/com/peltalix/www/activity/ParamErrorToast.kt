/*
 * Two functions, one plain and one suspending, toast the same parameter-error text.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

fun paramErrorToast(){ ToastUtils.showToast("param error") }

suspend fun ParamErrorToast() {
    ToastUtils.showToast("param error")
}
