/*
 * Shows the given string unchanged as a toast.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

/**
 * 字符串提示
 */
public suspend inline fun stringMessageToast(value: String) {
    ToastUtils.show(value)
}
