/*
 * Shows the fixed text "param error" as a toast.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

/**
 * 参数错误通知
 */
public suspend inline fun paramErrorNotice() {
    ToastUtils.show("param error")
}
