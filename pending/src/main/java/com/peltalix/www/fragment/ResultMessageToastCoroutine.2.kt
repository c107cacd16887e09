/*
 * Shows an HttpResult's message as a toast, whatever its data type.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

suspend fun resultMessageToastCoroutine(result: HttpResult<*>) {
    ToastUtils.showToast(result.message)
}
