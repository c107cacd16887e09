/*
 * Shows the message of any HTTP result, whatever its payload type, as a toast.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

public suspend inline fun httpMessageToast(value: HttpResult<*>) {
    ToastUtils.show(value.message)
}
