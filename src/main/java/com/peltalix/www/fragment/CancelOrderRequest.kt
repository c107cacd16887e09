/*
 * Cancels an order through the caching API client and reacts to the returned error code. Any
 * thrown error is turned into a result by ApiException, so a result is always returned. A nonzero
 * code picks one branch: UI helpers run on the main dispatcher, while 504, 4001 and 4002 only log.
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

suspend fun cancelOrderRequest(context: Context?, order: OrderEntity, thisRef: FuturesKlineFragment): HttpResult<Any> {
    var result: HttpResult<Any>
    try {
        val params = JSONObject()
        params.put("orderId", order.id)

        val api = ApiClient.getCachingService(
            FuturesKlineFragment.getContext(
                thisRef
            )
        )
        // The service is built from the fragment's context. The passed context is used only for
        // error handling and the login screen.
        result = api.cancelOrder(params)
    } catch (e: Throwable) {
        // Failures don't propagate. The mapped result's errorCode drives the branches below.
        result = ApiException.Companion.handleException(context, e)
        LogUtils.logTagged("ApiCaller", e.message)
    }
    // Zero means success and skips all handling.
    if (result.errorCode != 0) {
        //没有登录
        if (result.errorCode == -1) {
            // UI helpers run on the main dispatcher, and the coroutine resumes on its own
            // dispatcher afterwards.
            withContext(Dispatchers.Main) {
                LaunchLoginScreen(
                    context
                )
            }
            // to login page
        } else if (result.errorCode == 400) {
            withContext(Dispatchers.Main) {
                ShowParamError()
            }
        } else if (result.errorCode == 500) {
            withContext(Dispatchers.Main) {
                ShowServerError()
            }
        } else if (result.errorCode == 504) {
            LogUtils.logWarning("断网中，没有网络缓存")
        } else if (result.errorCode == 4000) {
            // The message is only shown while the stored network status is 1
            val networkStatus = Hawk.get<Int?>("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    ShowResultMessage(
                        result
                    )
                }
            }
        } else if (result.errorCode == 4001) {

            LogUtils.logWarning("网络连接超时或者网络连接不可达")
        } else if (result.errorCode == 4002) {
            LogUtils.logError("IO异常")
        } else {
            // Other codes show text only when the result has a message.
            if (result.message != null) {
                withContext(Dispatchers.Main) {
                    ShowMessageText(
                        result.message
                    )
                }
            }
        }
    }
    return result
}
