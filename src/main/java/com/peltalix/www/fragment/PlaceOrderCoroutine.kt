/*
 * Sends an update of the stop-profit or stop-loss settings for an existing order, on the IO
 * dispatcher. The request is built from three order beans, the fragment's trigger mode and the
 * cached latest quote. The request result, or the converted exception if anything throws, is
 * checked by its error code. Toasts and login navigation switch to the main thread, while
 * network-level codes are only logged, and the same object is returned to the caller.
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
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddStopProfitLossFragment.placeOrderCoroutine(
        context: Context?,
        orderBean: Trade3004Bean,
        stopOrderBean: Trade3004Bean,
        profitOrderBean: Trade3004Bean,
) = withContext(
    Dispatchers.IO
) {
    return@withContext try {
        val requestParams = JSONObject()
        requestParams.put("orderId", orderBean.orderId)
        // With no cached quote, latestPrice is sent as 0.0.
        val price3018Bean = QuoteCache.getQuote(orderBean.contractCode)
        val data = price3018Bean?.data
        requestParams.put("latestPrice", data?.lp ?: 0.0)
        requestParams.put(
            "timeConditionType",
            orderBean.timeConditionType.toString()
        )
        // Trigger type 1 sends only a profit price and zeroes the loss price; any other value
        // sends only a loss price plus the floating-loss field.
        if (triggerType == 1) {
            requestParams.put(
                "triggerProfitPrice",
                if (stopOrderBean.triggerProfitPrice == 0.0) {
                    profitOrderBean.triggerProfitPrice
                } else stopOrderBean.triggerProfitPrice
            )
            requestParams.put("triggerLossPrice", 0)
        } else {
            requestParams.put("triggerProfitPrice", 0)
            requestParams.put(
                "triggerLossPrice",
                if (stopOrderBean.triggerLossPrice == 0.0) {
                    profitOrderBean.triggerLossPrice
                } else stopOrderBean.triggerLossPrice
            )
            // The floating loss is sent as the view's raw text, not parsed to a number.
            if (floatingEnabled) {
                requestParams.put("floatLoss", binding.fdzsTv.text.toString())
            } else {
                requestParams.put("floatLoss", 0)
            }
        }
        requestParams.put("volume", orderBean.volume)
        // This call's return value is the result that the error handling below checks.
        ApiClient.getCachingService(hostContext).updateStopProfitLossOrder(requestParams)
    } catch (throwable: Throwable) {
        // Failures are not rethrown; the converted exception carries the error code and message
        // checked below.
        val exception = ApiException.converter.convert(context, throwable)
        LogUtils.logError("ApiCaller", throwable.message)
        exception
    }.apply {
        if (this.errorCode != 0) {
            when (this.errorCode) {
                500 -> {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showToast("server error")
                    }
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showToast("param error")
                    }
                }
                -1 -> {
                    // Send the user back to a login screen; fingerprint login unless the login cache is empty
                    withContext(Dispatchers.Main) {
                        if (AppSettings.isFingerprintLogin()) {
                            val cacheAccountList = AppPreferences.getLoginCache()
                            // A null cache list also leads to the fingerprint screen; only a
                            // non-null empty list picks the plain login screen.
                            if (cacheAccountList != null && cacheAccountList.size == 0) {
                                context?.startActivity(Intent(context, LoginActivity::class.java))
                            } else {
                                context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                            }
                        } else {
                            context?.startActivity(Intent(context, LoginActivity::class.java))
                        }
                    }
                }
                4000 -> {
                    // The toast shows only when the stored network status is 1, and an absent key
                    // counts as 1.
                    if (Hawk.get<Int>("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showToast(this@apply.message)
                        }
                    }
                }
                // These three network-level codes are only logged, with no toast.
                504 -> {
                    LogUtils.logWarning("断网中，没有网络缓存")
                }
                4001 -> {
                    LogUtils.logWarning("网络连接超时或者网络连接不可达")
                }
                4002 -> {
                    LogUtils.logError("IO异常")
                }
                else -> {
                    if (this.errorCode != 0) {
                        // Any other non-zero code toasts its message only when one is present.
                        if (this.message != null) {
                            withContext(Dispatchers.Main) {
                                ToastUtils.showToast(this@apply.message)
                            }
                        }
                    }
                }
            }
        }
    }
}
