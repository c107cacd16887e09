/*
 * FetchTimeLinePage shows this fixed toast for errorCode 400.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

internal suspend fun ShowParamError() {
    ToastUtils.showToast("param error")
}
