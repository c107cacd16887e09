/*
 * Shows a fixed "server error" toast through ToastUtils.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

suspend fun ServerErrorToastCoroutine(
){
    ToastUtils.showToast("server error")
}
