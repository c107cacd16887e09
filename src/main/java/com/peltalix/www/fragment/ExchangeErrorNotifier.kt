/*
 * Shows the result's message as a toast, whatever its error code.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

internal class ExchangeErrorNotifier(private val result: HttpResult<ExchangeBean>) {
    suspend operator fun invoke() {
        ToastUtils.show(result.message)
    }
}
