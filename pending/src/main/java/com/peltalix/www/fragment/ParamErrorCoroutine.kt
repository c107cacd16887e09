package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

/**
 * 参数错误协程 — 显示 "param error" 提示
 */
suspend fun ParamErrorCoroutine() {
    // The text is fixed and never taken from the response.
    ToastUtils.showToast("param error")
}
