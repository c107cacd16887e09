package com.peltalix.www.activity

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ApiCallCoroutine(
    context: Context,
    activity: MainActivity
): HttpResult<Any> {
    val result = try {
        ApiClient.getCachingService(activity).request()
    } catch (throwable: Throwable) {
        ApiException.converter.convert<Any>(context, throwable).also {
            LogUtils.error("ApiCaller", throwable.message)
        }
    }

    if (result.errorCode != 0) {
        when (result.errorCode) {
            400 -> withContext(Dispatchers.Main) { paramErrorToast() }
            500 -> withContext(Dispatchers.Main) { serverErrorToast() }
            -1 -> {
                withContext(Dispatchers.Main) { LoginRedirectCoroutine(context) }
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
                    showStringMessage(it)
                }
            }
        }
    }

    return result
}
