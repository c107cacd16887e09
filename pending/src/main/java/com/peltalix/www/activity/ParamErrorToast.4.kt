package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

internal suspend fun paramErrorToast() {
    ToastUtils.show("param error")
}
