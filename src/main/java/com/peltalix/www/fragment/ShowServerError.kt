/*
 * FetchTimeLinePage shows this fixed toast for errorCode 500.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

internal suspend fun ShowServerError() {
    ToastUtils.showToast("server error")
}
