package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

/**
 * Shows the same fixed text whichever parameter was wrong.
 */
fun paramErrorToast(){ ToastUtils.showToast("param error") }
