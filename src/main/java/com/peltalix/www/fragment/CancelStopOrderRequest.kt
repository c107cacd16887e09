/*
 * Cancels an order as a suspend call: on the IO dispatcher it posts the order id through
 * ApiClient's caching service and turns any thrown error into an HttpResult via
 * ApiException.handleException. It then reacts to a nonzero errorCode, switching to the main
 * dispatcher for UI work such as toasts or the login screen. The same result is returned whatever
 * its code, so callers still check errorCode themselves.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    /**
     * 协程方式发起请求
     */
    suspend fun cancelOrderRequest(
        mContext: Context,
        trade3004Bean: Trade3004Bean,
        fragment: AddStopProfitLossFragment
    ): HttpResult<Any?> {
        //网络请求遇到错误包括二级错误的失败结果统一走这里处理
        // 执行请求操作
        return withContext(Dispatchers.IO) {
            // Both branches yield an HttpResult, so a thrown failure and a server-reported error
            // code go through the same when below.
            val localValue = try {
                    val params = JSONObject().apply {
                        put("orderId", trade3004Bean.orderId)
                    }
                    val services =
                        ApiClient.getCachingService(fragment.context)
                    services.requestOrder(params)
            } catch (t: Throwable) {
                val failure = ApiException.Companion.handleException(mContext, t)
                LogUtils.logTagged("ApiCaller", t.message)
                failure
            }
            // errorCode 0 skips all handling and the result is returned as is.
            if (localValue.errorCode != 0) {
                when (localValue.errorCode) {
                    400 -> {
                        withContext(Dispatchers.Main) {
                            ShowParamError()
                        }
                    }
                    500 -> {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showToast("server error")
                        }
                    }
                    -1 -> withContext(Dispatchers.Main) {
                        LaunchLoginScreen(mContext)
                    }
                    4000 -> {
                        // The 4000 toast appears only when the Hawk-stored networkStatus is 1; a
                        // missing key defaults to 1, so it still shows.
                        if (Hawk.get("networkStatus", 1) == 1)
                        withContext(Dispatchers.Main) {
                            ToastUtils.showToast(localValue.message)
                        }
                    }
                    // Codes 4001, 4002 and 504 are only logged and give the user no feedback.
                    4001 -> {
                        LogUtils.logWarning("网络连接超时或者网络连接不可达")
                    }
                    4002 -> {
                        LogUtils.logError("IO异常")
                    }
                    504 -> {
                        LogUtils.logWarning("断网中，没有网络缓存")
                    }
                    else -> {
                        //alert error in all fallback code
                        localValue.message?.let {
                            // Unlisted codes toast the server message on the main thread; a null
                            // message shows nothing.
                            withContext(Dispatchers.Main) {
                                ToastUtils.showToast(it)
                            }
                        }
                    }
                }
            }
            localValue
        }
    }
