/*
 * Sends params to the exchange endpoint of the caching API service and always returns the
 * resulting HttpResult. A thrown call is first converted by ApiException.handle. Code 0 returns at
 * once. Other codes open a login screen, show a toast on the main thread or only log, and then
 * return the same result to the caller.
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
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ExchangeRequest(
    private val context: Context?,
    private val fragment: MarketListFragment,
    private val params: JSONObject
) {
    suspend operator fun invoke(): HttpResult<ExchangeBean> {
        var v: HttpResult<ExchangeBean>
        try {
            v = ApiClient.getCachingService(fragment.requireActivity()).exchange(params)
        } catch (e: Throwable) {
            // A failed call is turned into an error result and handled like one from the server
            v = ApiException.handle(context, e)
            LogUtils.log("ApiCaller", e.message)
        }
        when (v.errorCode) {
            0 -> return v
            -1 -> {
                // Screens are started on the main dispatcher; if context is null, nothing is
                // opened.
                withContext(Dispatchers.Main) {
                    if (AppSettings.isFingerprintLogin()) {
                        val cache = AppPreferences.getLoginCache()
                        // Only a non-null, empty cache leads to LoginActivity. If the cache is
                        // null, cache?.isEmpty() is null rather than true, so
                        // FingerprintLoginActivity opens.
                        if (cache?.isEmpty() == true) {
                            context?.let { it.startActivity(Intent(it, LoginActivity::class.java)) }
                        } else {
                            context?.let {
                                it.startActivity(Intent(it, FingerprintLoginActivity::class.java))
                            }
                        }
                    } else {
                        context?.let { it.startActivity(Intent(it, LoginActivity::class.java)) }
                    }
                }
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    ToastUtils.show("param error")
                }
            }

            500 -> {
                withContext(Dispatchers.Main) {
                    ToastUtils.show("server error")
                }
            }

            4000 -> {
                // If no networkStatus has been saved, the value is 1 and the message is shown.
                val networkStatus =
                    Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.show(v.message)
                    }
                }
            }

            4001 -> {
                // Codes 4001, 4002 and 504 are only logged, with no toast.
                LogUtils.warn("网络连接超时或者网络连接不可达")
            }

            4002 -> {
                LogUtils.error("IO异常")
            }

            504 -> {
                LogUtils.warn("断网中，没有网络缓存")
            }

            else -> {
                val message = v.message
                // An unlisted code with a null message shows nothing and still returns v.
                if (message != null) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.show(message)
                    }
                }
            }
        }
        return v
    }
}
