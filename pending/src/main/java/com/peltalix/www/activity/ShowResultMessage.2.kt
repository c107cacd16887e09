/*
 * Toasts the message of an exchange result; though declared suspend, its body never suspends.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

internal suspend fun ShowResultMessage(result: HttpResult<ExchangeBean>) {
    ToastUtils.show(result.message)
}
