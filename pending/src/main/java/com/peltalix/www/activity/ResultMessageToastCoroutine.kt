/*
 * Shows the message carried by an HttpResult of any type as a toast.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

suspend fun ResultMessageToastCoroutine(
    result: HttpResult<*>
){
    ToastUtils.showToast(result.message)
}
