/*
 * Fetches the exchange list through the caching API service and reacts to a nonzero error code
 * before returning the result unchanged. A throwable from the call is turned into an HttpResult by
 * ApiException.handleException and logged, so a failed call still goes through the error-code
 * checks. Redirects and toasts switch to Dispatchers.Main, while codes that only log stay on the
 * caller's dispatcher.
 */
package com.peltalix.www.activity

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExchangeListFetcher(
    private val context: Context,
    private val activity: MainActivity
) {
    /**
     * As a member extension, it is callable only where both a fetcher and a CoroutineScope are
     * receivers, e.g. with(fetcher) { scope.fetch() }.
     */
    suspend fun CoroutineScope.fetch(): HttpResult<List<ExchangeBean>> {
        val mainContext = Dispatchers.Main
        val result = try {
            val appApi = ApiClient.getCachingService(activity)
            appApi.getExchangeList()
        } catch (e: Throwable) {
            val caught = ApiException.handleException(context, e)
            LogUtils.logTagged(
                "ApiCaller",
                e.message
            )
            caught
        }
        if (0 != result.errorCode) {
            when (result.errorCode) {
                -1 -> withContext(mainContext) { NavigateToLogin(context).run() }
                400 -> withContext(mainContext) { ParamErrorToastAction().run() }
                500 -> withContext(mainContext) { ServerErrorToastAction().run() }
                504 -> {
                    LogUtils.logMessage("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                }
                4000 -> {
                    // The message is only shown while the stored network status is 1
                    if (Hawk.get<Int?>(
                            "networkStatus",
                            1
                        ) == 1
                    ) {
                        // A missing networkStatus key falls back to the default 1, so the toast
                        // also shows when nothing has been stored yet.
                        withContext(mainContext) { ShowHttpResultMessage(result).run() }
                    }
                }
                4001 -> {
                    LogUtils.logMessage("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                }
                4002 -> {
                    LogUtils.logError("IO\u5f02\u5e38")
                }
                else -> {

                    if (0 != result.errorCode) {
                        // A null message leaves an unlisted error code without a toast.
                        result.message?.let {
                            withContext(mainContext) {
                                ShowStringMessage(it).run()
                            }
                        }
                    }
                }
            }
        }
        // Returned whatever the error code is, so the caller must still check errorCode before
        // using the data.
        return result
    }
}
