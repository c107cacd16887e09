/*
 * Loads the exchange list through the caching API client and reacts to failures before handing the
 * result back. A thrown error is turned into an HttpResult, so network failures and server
 * failures go through the same errorCode dispatch. A retCode of 0 counts as success and triggers
 * nothing. Any other retCode lets errorCode pick a reaction, and each UI step is switched to the
 * main dispatcher.
 */
package com.peltalix.www.activity

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.fetchExchangeList(context: Context?): HttpResult<List<ExchangeBean>> {
        var response: HttpResult<List<ExchangeBean>>
        try {
            val cachingApi = ApiClient.getCachingService(this)
            response = cachingApi.getExchangeList()
        } catch (e: Throwable) {
            // The exception becomes a result here, so the dispatch below still runs instead of the
            // error propagating to the caller.
            response = ApiException.toHttpResult(context, e)
            LogUtils.e("ApiCaller", e.message)
        }
        when (response.retCode) {
            0 -> { }
            else -> {
                // Code -1 sends the user to a login screen, 400 and 500 show fixed toasts, and
                // 4001, 4002 and 504 are only logged.
                when (response.errorCode) {
                    -1 -> withContext(Dispatchers.Main) { navigateToLogin(context) }
                    400 -> withContext(Dispatchers.Main) { ParamErrorToast() }
                    500 -> withContext(Dispatchers.Main) { ServerErrorToast() }
                    4000 -> {
                        // network status flag stored by the app, 1 is the default
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) { showHttpResultMessage(response) }
                        }
                    }
                    4001 -> {
                        LogUtils.w("网络连接超时或者网络连接不可达")
                    }
                    4002 -> {
                        LogUtils.e("IO异常")
                    }
                    504-> {
                        LogUtils.w("断网中，没有网络缓存")
                    }
                    else -> {
                        // Unlisted codes show the server message only when errorCode is nonzero
                        // and a message exists; for example, retCode 1 with errorCode 0 shows
                        // nothing.
                        if (response.errorCode != 0) {
                            response.message?.let { msg ->
                                withContext(Dispatchers.Main) { showMessage(msg) }
                            }
                        }
                    }
                }
            }
        }
        // The result is returned even on failure, so callers must check retCode themselves.
        return response
    }
