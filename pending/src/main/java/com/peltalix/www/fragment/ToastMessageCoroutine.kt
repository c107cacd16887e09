/*
 * Shows any given text as a toast message.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

/**
 * Toast 消息协程 — 显示任意文本提示
 */
suspend fun ToastMessageCoroutine(message: String) {
    ToastUtils.showToast(message)
}
