/*
 * Shows the fixed text "server error" as a toast.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

/**
 * 服务器错误提示
 */
public suspend inline fun serverErrorToast() {
    ToastUtils.show("server error")
}
