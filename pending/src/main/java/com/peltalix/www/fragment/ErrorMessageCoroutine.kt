/*
 * Shows the server-supplied message from any HttpResult as a toast.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

/**
 * 错误消息协程 — 显示 HttpResult 中的返回消息
 */
suspend fun ErrorMessageCoroutine(result: HttpResult<*>) {
    ToastUtils.showToast(result.message)
}
