/*
 * FetchTimeLinePage calls this for errorCode 4000 when networkStatus is 1.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

internal suspend fun ShowResultMessage(result: HttpResult<*>) {
    ToastUtils.showToast(result.message)
}
