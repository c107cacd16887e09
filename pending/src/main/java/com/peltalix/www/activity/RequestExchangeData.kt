/*
 * Fetches exchange data through the activity's caching API service and maps the result's error
 * code to a reaction before returning it. A thrown failure is turned into a substitute result by
 * ApiException.handler, so both paths reach the same error-code dispatch.
 */
package com.peltalix.www.activity

import android.content.Context
import com.alibaba.fastjson.e_2
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RequestExchangeData(
    context: Context,
    activity: FuturesDetailActivity,
    params: e_2
): HttpResult<ExchangeBean> {
    
    val result = try {
        ApiClient.getCachingService(activity).requestExchange(params)
    } catch (throwable: Throwable) {
        val apiException = ApiException.handler.handle(context, throwable)
        LogUtils.logError("ApiCaller", throwable.message)
        apiException
    }
    
    // Only code 0 returns early; every other branch runs its side effect (on the main dispatcher
    // for UI work) or logs, then falls through to the final return.
    when (result.errorCode) {
        -1 -> withContext(Dispatchers.Main) {
            NavigateToLogin(context)
        }
        0 -> return result
        400 -> withContext(Dispatchers.Main) {
            ShowParamError()
        }
        500 -> withContext(Dispatchers.Main) {
            ShowServerError()
        }
        504 -> LogUtils.logWarning("断网中，没有网络缓存")
        // The toast appears only while the stored networkStatus, which is 1 when unset, equals 1.
        4000 -> if (Hawk.get("networkStatus", 1) == 1) {
            withContext(Dispatchers.Main) {
                ShowResultError(result)
            }
        }
        4001 -> LogUtils.logWarning("网络连接超时或者网络连接不可达")
        4002 -> LogUtils.logError("IO异常")
        else -> if (result.errorCode != 0) {
            result.message?.let {
                withContext(Dispatchers.Main) {
                    ShowMessage(it)
                }
            }
        }
    }
    
    return result
}
