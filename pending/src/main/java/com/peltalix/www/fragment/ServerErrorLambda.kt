/*
 * Shows a fixed toast for a server error.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

/**
 * 服务器错误处理
 */
internal suspend fun serverErrorHandler() {
    ToastUtils.showToast("server error")
}
