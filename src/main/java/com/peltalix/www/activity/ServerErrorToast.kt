/*
 * Two functions, one plain and one suspending, toast the same server-error text.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

fun serverErrorToast(){ ToastUtils.showToast("server error")  }

suspend fun ServerErrorToast() {
    ToastUtils.showToast("server error")
}
