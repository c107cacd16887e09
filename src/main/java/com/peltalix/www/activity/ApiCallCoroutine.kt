package com.peltalix.www.activity

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.alibaba.fastjson.JSONObject

internal suspend fun ApiCallCoroutine(
    context: Context,
    activity: MainActivity
): HttpResult<Any> {
    val result = try {
        ApiClient.getCachingService(activity).request()
    } catch (throwable: Throwable) {
        ApiException.converter.convert(context, throwable).also {
            LogUtils.error("ApiCaller", throwable.message)
        }
    }

    if (result.errorCode != 0) {
        when (result.errorCode) {
            400 -> withContext(Dispatchers.Main) { ParamErrorToast() }
            500 -> withContext(Dispatchers.Main) { ServerErrorToast() }
            -1 -> {
                withContext(Dispatchers.Main) { navigateToLogin(context) }
            }

            504 -> LogUtils.warn("断网中，没有网络缓存")
            4001 -> LogUtils.warn("网络连接超时或者网络连接不可达")
            4002 -> LogUtils.info("IO异常")
            4000 -> {
                // 仅在网络状态标记为 1 时提示服务端返回的消息
                Hawk.get("networkStatus", 1)
                    .takeIf { it == 1 }?.let {
                        withContext(Dispatchers.Main) {
                            showHttpResultMessage(result)
                        }
                    }
            }

            else -> result.message?.let {
                withContext(Dispatchers.Main) {
                    showMessage(it)
                }
            }
        }
    }

    return result
}

 /**
  * Fetches through the caching service, turns any thrown error into a result via
  * ApiException.handleException, and shows feedback per error code. The result is always returned,
  * failures included.
  */
 suspend fun ApiCallCoroutine(
    context: Context, activity: MainActivity , requestParams: JSONObject
): HttpResult<Int> {
    val result: HttpResult<Int> = try {
        ApiClient.getCachingService(activity).fetch(requestParams)
    } catch (e: Throwable) {
        val ex = ApiException.handleException(context, e)
        LogUtils.error("ApiCaller",e.message)
        ex
    }
    // An errorCode of 0 shows nothing.
    if (result.errorCode != 0) {
        when (result.errorCode) {
            -1 -> {
                // Screen starts and toasts switch to Dispatchers.Main because this suspend
                // function may run off the main thread.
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
            504 -> {
                LogUtils.warn("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
            }
            4001 -> {
                LogUtils.warn("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
            }
            4002 -> {
                LogUtils.info("IO\u5f02\u5e38")
            }
            4000 -> {
                //statusCode=4000 时仅在 networkStatus 为 1 时提示给用户
                val networkStatus =
                    Hawk.get("networkStatus", 1)
                // With no stored networkStatus, the default 1 applies, so the toast is shown.
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        showHttpResultMessage(result)
                    }
                }
            }
            else -> {
                // For codes not listed above, a null message means no toast.
                result.message?.let {
                    withContext(Dispatchers.Main) {
                        showMessage(it)
                    }
                }
            }
        }
    }
    return result
}
