package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils
import com.peltalix.www.bean.ExchangeBean

internal suspend fun showHttpResultMessage(result: HttpResult<*>) {
    ToastUtils.show(result.message)
}

/**
 * ExchangeFetchCoroutine uses this for error code 4000, on the main thread.
 */
suspend fun ResultMessageToast(exchanges: HttpResult<List<ExchangeBean>>) {
    ToastUtils.showToast(exchanges.message)
}
