package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

/**
 * 服务器错误协程 — 显示 "server error" 提示
 */
suspend fun ServerErrorCoroutine() {
    // Fixed text, unlike ErrorMessageCoroutine, which shows the server's message.
    ToastUtils.showToast("server error")
}
