package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

internal suspend fun serverErrorToast() {
    ToastUtils.show("server error")
}
