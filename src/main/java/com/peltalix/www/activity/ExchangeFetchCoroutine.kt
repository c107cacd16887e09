/*
 * Fetches exchanges through the caching API service, turns anything thrown into an HttpResult via
 * ApiException.convert, and reacts to a nonzero errorCode before returning the result. Navigation
 * and toasts switch to the main dispatcher, while network-type codes are only logged.
 */
package com.peltalix.www.activity

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun ExchangeFetchCoroutine(context: Context?, activity: Context, param: JSONObject):
        HttpResult<List<ExchangeBean>> = coroutineScope {

    val exchanges: HttpResult<List<ExchangeBean>> = try {
        ApiClient.getCachingService(activity).fetchExchanges(param)

    } catch (e: Throwable) {
        // The converted error becomes the returned result, so callers read errorCode instead of
        // catching.
        val ex = ApiException.convert(context, e)
        LogUtils.logE("ApiCaller", e.message)

        ex
    }

    if (exchanges.errorCode != 0) {

        // -1 sends the user back to a login screen
        if (exchanges.errorCode == -1) {
            // NavigateAfterSplash starts activities, so it is run on the main dispatcher.
            withContext(Dispatchers.Main) {
                NavigateAfterSplash(context)
            }
        } else {
            when (exchanges.errorCode) {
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
                    LogUtils.logI("断网中，没有网络缓存")
                }
                4000 -> {
                    // the message is only shown while the stored network status is 1
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            ResultMessageToast(exchanges)
                        }
                    }
                }
                4001 -> {
                    LogUtils.logI("网络连接超时或者网络连接不可达")
                }
                4002 -> {
                    LogUtils.logW("IO异常")
                }
                else -> {
                    // Any unmatched code shows the server's message, but only when it is non-null.
                    if (exchanges.errorCode != 0) {
                        exchanges.message?.let {
                            withContext(Dispatchers.Main) {
                                showMessage(it)
                            }
                        }
                    }
                }
            }
        } }

        // Returned whether or not an error was handled, so callers must still check errorCode.
        exchanges
    }
