/*
 * Shows the message carried by an exchange HTTP result as a toast.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

public suspend inline fun errorMessageToast(value: HttpResult<ExchangeBean>) {
    ToastUtils.show(value.message)
}
