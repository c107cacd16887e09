/*
 * Shows a fixed "param error" toast through ToastUtils.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

suspend fun ParamErrorToastCoroutine(
){
    ToastUtils.showToast("param error")
}
