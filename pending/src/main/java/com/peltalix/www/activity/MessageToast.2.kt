package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

internal suspend fun showStringMessage(message: String) {
    ToastUtils.show(message)
}
