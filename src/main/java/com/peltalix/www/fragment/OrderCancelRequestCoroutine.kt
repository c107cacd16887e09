/*
 * Sends a request to delete an order's stop-profit/stop-loss setting and maps the result's error
 * code to a reaction. A thrown error is turned into an HttpResult by ApiException.handleException,
 * so both paths end in one result value. UI reactions run inside withContext(Dispatchers.Main),
 * while logging stays on the caller's dispatcher. Every branch returns the same result, so callers
 * can still inspect errorCode.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.github.brivelio.entities.OrderEntity
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderCancelRequestCoroutine(private val context: Context?, private val order: OrderEntity, private val fragment: DayLineFragment2) {

    suspend fun run(): HttpResult<Any> {
        var httpResult: HttpResult<Any>
        try {
            val params = JSONObject().apply {
                // The order's id is the only request parameter.
                put("orderId", order.id)
            }
            // The service is built from the fragment's host context, while the constructor context
            // is used for exception handling and the login launch.
            httpResult = ApiClient.getCachingService(fragment.hostContext)
                .deleteStopProfitLossOrder(params)
        } catch (e: Throwable) {
            // The converted result feeds the same when below, so a result with errorCode 4002 only
            // logs an error.
            val callException = ApiException.handleException(context, e)
            httpResult = callException
            LogUtils.logWithTag("ApiCaller", e.message)
        }
        return when (httpResult.errorCode) {
            //跳转登录页
            -1 -> {
                withContext(Dispatchers.Main) {
                    LaunchLoginScreen(context)
                }
                httpResult
            }
            //请求成功
            0 -> {
                httpResult
            }
            //参数错误
            400 -> {
                withContext(Dispatchers.Main) {
                    ShowParamError()
                }
                httpResult
            }
            //服务器错误
            500 -> {
                withContext(Dispatchers.Main) {
                    ShowServerError()
                }
                httpResult
            }
            //网络连接超时或者网络连接不可达
            4001 -> {
                LogUtils.logWarning("网络连接超时或者网络连接不可达")
                httpResult
            }
            //IO异常
            4002 -> {
                LogUtils.logError("IO异常")
                httpResult
            }
            //网络状态为1时提示返回的错误信息
            4000 -> {
                // Hawk returns the default 1 when no networkStatus is stored, so a missing value
                // still shows the message.
                if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        ShowResultMessage(httpResult)
                    }
                }
                httpResult
            }
            //断网中，没有网络缓存
            504 -> {
                LogUtils.logWarning("断网中，没有网络缓存")
                httpResult
            }
            else -> {
                // Unlisted codes show the result's message only when it is non-null; a null
                // message shows nothing.
                httpResult.message?.let {
                    withContext(Dispatchers.Main) {
                        ShowMessageText(it)
                    }
                }
                httpResult
            }
        }
    }
}
