/*
 * Runs one request through the caching service and reacts to its error code. Thrown errors become
 * an HttpResult, so a result is always returned, and UI reactions switch to the main dispatcher.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ApiCallCoroutine(context: Context?, trade: TradeFragment, params: JSONObject): HttpResult<ExchangeBean> {
    val result = try {
        ApiClient.getCachingService(trade.requireContext()).request(params)
    } catch (e: Throwable) {
        // Failures are converted into a result, and the exception message is logged.
        ApiException.converter.convert(context, e).also { LogUtils.e("ApiCaller", e.message) }
    }

    // Code 0 means success and returns with no reaction.
    if (result.errorCode != 0) {
        when (result.errorCode) {
            -1 -> withContext(Dispatchers.Main) { LaunchLoginScreen(context) }
            400 -> withContext(Dispatchers.Main) { ShowParamError() }
            500 -> withContext(Dispatchers.Main) { ShowServerError() }
            // Codes 504, 4001 and 4002 are only logged and show nothing.
            504 -> LogUtils.w("断网中，没有网络缓存")
            4001 -> LogUtils.w("网络连接超时或者网络连接不可达")
            4002 -> LogUtils.e("IO异常")
            else -> if (result.errorCode != 4000) {
                result.message?.let { withContext(Dispatchers.Main) { ShowMessageText(it) } }
            } else {
                // A missing key reads as 1, so code 4000 shows its message unless another status
                // was stored.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus != null && networkStatus == 1) {//判断网络
                    withContext(Dispatchers.Main) { ShowResultMessage(result) }
                }
            }
        }
    }
    return result
}
