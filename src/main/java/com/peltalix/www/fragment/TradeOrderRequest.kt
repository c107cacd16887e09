/*
 * Submits a stop-profit or stop-loss order. Fields from the bean and the fragment's price, volume
 * and condition state go into a JSON object that is sent through the caching API service. Any
 * thrown error is turned into an HttpResult, so callers always get a result instead of an
 * exception. The apply block then logs, toasts or redirects to login depending on the error code,
 * moving to the main dispatcher for UI work, and returns that same result unchanged.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3001Bean
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils

import http.ApiClient
import http.ApiException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AddStopProfitLossFragment.TradeOrderRequest(
    context: Context?,
    bean: Trade3001Bean
): HttpResult<Any> {
    return try {
        val tradeOrder = JSONObject()
        tradeOrder["contractId"] = bean.contractId
        tradeOrder["direction"] = bean.direction
        tradeOrder["latestPrice"] = lastPrice
        tradeOrder["timeConditionType"] = quantityType
        // With pageType 0, the entered price becomes the profit trigger and the loss trigger is 0.
        // Any other pageType sends the price as the loss trigger and also sends floatLoss.
        if (pageType == 0) {
            tradeOrder["triggerProfitPrice"] = binding.price.text.toString()
            tradeOrder["triggerLossPrice"] = 0
        } else {
            tradeOrder["triggerProfitPrice"] = 0
            tradeOrder["triggerLossPrice"] = binding.price.text.toString()
            // floatLoss carries the floating text only when floatingEnabled is set; otherwise it
            // is sent as 0.
            tradeOrder["floatLoss"] = if (floatingEnabled) {
                binding.fdzsTv.text.toString()
            } else {
                0
            }
        }
        tradeOrder["volume"] = binding.shoushu.text.toString()
        val apiService = ApiClient.getCachingService(hostContext)
        apiService.tradeOrder(tradeOrder)
    } catch (e: Throwable) {
        // Failures anywhere in the try, including reading the bindings, are mapped to a result
        // rather than rethrown.
        val result: HttpResult<Any> = ApiException.handleException(context, e)
        LogUtils.e("ApiCaller", e.message)
        result
    }.apply {
        // The branches run in the caller's context; only the navigation and toast branches switch
        // to Dispatchers.Main.
        when (errorCode) {
            0 -> {
            }

            504 -> {
                LogUtils.w("断网中，没有网络缓存")
            }

            -1 -> {
                // Uses the same choice as RedirectToLoginFallback: fingerprint login unless the
                // cached login data exists but is empty.
                withContext(Dispatchers.Main) {
                    if (AppSettings.isFingerprintLogin()) {
                        val cache = AppPreferences.getLoginCache()
                        if (cache == null || cache.size != 0) {
                            context?.startActivity(
                                Intent(
                                    context,
                                    FingerprintLoginActivity::class.java
                                )
                            )
                            return@withContext
                        }
                    }
                    context?.startActivity(Intent(context, LoginActivity::class.java))
                }
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    ToastUtils.showToast("param error")
                }
            }

            500 -> {
                withContext(Dispatchers.Main) {
                    ToastUtils.showToast("server error")
                }
            }

            4000 -> {
                // The toast shows only when the stored networkStatus is 1; a missing key also
                // reads as 1.
                val isNetworkConnect: Int? =
                    Hawk.get("networkStatus", 1)

                if (isNetworkConnect == 1) withContext(Dispatchers.Main) {
                    ToastUtils.showToast(message)
                }
            }

            4001 -> {
                LogUtils.w("网络连接超时或者网络连接不可达")
            }

            4002 -> {
                LogUtils.e("IO异常")
            }

            else -> {
                if (errorCode != 0) {
                    // Codes not listed above toast the server message if there is one; a null
                    // message shows nothing.
                    message?.let { message ->
                        withContext(Dispatchers.Main) {
                            ToastUtils.showToast(message)
                        }
                    }
                }
            }
        }
    }
}
