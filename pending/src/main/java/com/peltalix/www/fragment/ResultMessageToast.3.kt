/*
 * Shows the message carried by an HTTP result as a toast.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

suspend fun ResultMessageToast(result: HttpResult<Any>) {
    ToastUtils.show(result.message)
}
