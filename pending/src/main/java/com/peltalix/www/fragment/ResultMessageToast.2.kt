/*
 * Shows the given HttpResult's message as a toast through ToastUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

internal suspend fun ResultMessageToast(result: HttpResult<*>) {
    ToastUtils.showToast(result.message)
}
