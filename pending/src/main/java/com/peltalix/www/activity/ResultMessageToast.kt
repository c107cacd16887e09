package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

internal suspend fun showHttpResultMessage(result: HttpResult<*>) {
    ToastUtils.show(result.message)
}
