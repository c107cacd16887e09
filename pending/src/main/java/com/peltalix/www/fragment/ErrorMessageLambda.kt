/*
 * Shows the message carried by a failed result as a toast.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

/**
 * 显示结果中的错误信息
 */
internal suspend fun handleApiFailure(result: HttpResult<*>) {
    ToastUtils.showToast(result.message)
}
