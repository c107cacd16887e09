/*
 * Shows the message carried by an HttpResult as a toast.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

internal suspend fun resultMessageToast(result: HttpResult<*>) {
    ToastUtils.showToast(result.message)
}
