/*
 * Toasts the message carried by a result of any payload type.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

internal fun ShowResultError(result: HttpResult<*>) {
    ToastUtils.show(result.message)
}
