/*
 * Shows the given non-null text as a toast.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

internal suspend fun showMessage(message: String) {
        ToastUtils.showToast(message)
    }
