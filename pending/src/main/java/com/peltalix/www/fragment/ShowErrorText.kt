/*
 * Shows the given string as a toast through ToastUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

internal suspend fun stringToast(stringRes: String) {
    ToastUtils.showToast(stringRes)
}
