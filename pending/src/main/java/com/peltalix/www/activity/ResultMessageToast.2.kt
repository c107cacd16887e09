package com.peltalix.www.activity

import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

/**
 * ExchangeFetchCoroutine uses this for error code 4000, on the main thread.
 */
suspend fun ResultMessageToast(exchanges: HttpResult<List<ExchangeBean>>) {
    ToastUtils.showToast(exchanges.message)
}
