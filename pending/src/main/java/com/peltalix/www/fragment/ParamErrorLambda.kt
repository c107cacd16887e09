/*
 * Shows a fixed toast for a parameter error.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

/**
 * 参数错误处理
 */
internal suspend fun paramError() {
    ToastUtils.showToast("param error")
}
