/*
 * Fetches the trade calendar through the API service and always returns the resulting HttpResult
 * to the caller. Any exception from the call is turned into a result by ApiException.convert, so
 * failures and server errors go through the same path. When retCode is nonzero, errorCode picks
 * the reaction: going to login, showing a toast, or only logging. The activity argument builds the
 * API service, while context is used for error conversion and navigation.
 */
package com.peltalix.www.activity

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.TradeCalendarBean
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchTradeCalendarCoroutine(
    context: Context,
    activity: Context
): HttpResult<Map<String, List<TradeCalendarBean>>> {
    // Catching Throwable here means errors from the request come back as a converted result
    // instead of propagating out of this call.
    val result = try {
        ApiClient.getApiService(activity).getTradeCalendar()
    } catch (e: Throwable) {
        ApiException.convert(context, e).also {
            LogUtils.error("ApiCaller", e.message)
        }
    }

    // Only retCode 0 counts as success and has no side effects; any other value dispatches on
    // errorCode.
    when (result.retCode) {
        0 -> {}
        else -> {
            when (result.errorCode) {
                -1 -> {
                    // Navigation and toasts run on Dispatchers.Main because this suspend function
                    // may be resumed on a background dispatcher.
                    withContext(Dispatchers.Main) {
                        navigateToLogin(context)
                    }
                }

                400 -> {
                    withContext(Dispatchers.Main) {
                        ParamErrorToast()
                    }
                }

                500 -> {
                    withContext(Dispatchers.Main) {
                        ServerErrorToast()
                    }
                }

                504 -> LogUtils.debug("断网中，没有网络缓存")
                4000 -> {
                    // The server message is shown only while the stored "networkStatus" is 1; a
                    // missing key defaults to 1, so it shows.
                    if (Hawk.get("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) {
                            showHttpResultMessage(result)
                        }
                    }
                }

                4001 -> LogUtils.debug("网络连接超时或者网络连接不可达")
                4002 -> LogUtils.info("IO异常")
                else -> {
                    // A failed result with errorCode 0, or with a null message, shows nothing.
                    if (result.errorCode != 0) {
                        result.message?.let { message ->
                            withContext(Dispatchers.Main) {
                                ToastUtils.show(message)
                            }
                        }
                    }
                }
            }
        }
    }

    return result
}
