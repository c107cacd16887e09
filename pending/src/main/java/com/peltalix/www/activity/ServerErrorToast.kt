package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

/**
 * Shows the same fixed text whatever the server failure was.
 */
fun serverErrorToast(){ ToastUtils.showToast("server error")  }
