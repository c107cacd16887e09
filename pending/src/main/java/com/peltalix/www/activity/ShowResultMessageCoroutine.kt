/*
 * Shows an HttpResult's message as a toast, like ResultMessageToastCoroutine, but accepts only
 * HttpResult<Int>.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

suspend fun ShowResultMessageCoroutine(
    result: HttpResult<Int>
){
    ToastUtils.showToast(result.message)
}
