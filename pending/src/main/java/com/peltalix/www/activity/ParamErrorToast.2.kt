/*
 * Shows the fixed text "param error" as a toast and takes no input.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

/**
 * 参数错误
 */
public suspend inline fun paramErrorToast() {
    ToastUtils.show("param error")
}
