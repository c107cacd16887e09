/*
 * Shows an exchange HttpResult's message as a toast, switching to the main dispatcher so callers
 * can suspend from any thread.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 错误提示
internal class ExchangeErrorToast(private val result: HttpResult<ExchangeBean>) {
    suspend fun show() = withContext(Dispatchers.Main) {
        ToastUtils.showToast(result.message)
    }
}
