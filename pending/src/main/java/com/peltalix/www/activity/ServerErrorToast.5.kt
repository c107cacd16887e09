package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

/**
 * Called on Dispatchers.Main by ExchangeFetchCoroutine for error code 500.
 */
suspend fun ServerErrorToast() {
    ToastUtils.showToast("server error")
}
