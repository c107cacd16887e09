/*
 * Shows any caller-supplied string as a toast through ToastUtils.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

suspend fun StringMessageToastCoroutine(
    s: String
){
    ToastUtils.showToast(s)
}
