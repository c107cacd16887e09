/*
 * Sends a delete request for one condition order and turns the outcome into user feedback. Any
 * thrown error is converted into an HttpResult by ApiException, so a single errorCode switch
 * handles both network and server failures. UI actions are wrapped in
 * withContext(Dispatchers.Main), and every branch returns the result to the caller.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.ApiException
import http.AppApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelConditionOrderLambda(
    private val context: Context?,
    private val orderId: String,
    private val activity: ConditionTriggeredOrderActivity,
) : suspend (CoroutineScope) -> HttpResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> {
        val result: HttpResult<Any> = try {
            val body: MutableMap<String, Any> = HashMap()

            body["orderId"] = orderId

            val service: AppApi = ApiClient.getCachingService(activity)

            service.deleteConditionOrder(body)
        } catch (e: Throwable) {
            val failure = ApiException.handleException(context, e)
            LogUtils.logTagged("ApiCaller", e.message)
            failure
        }
        // Code 0 returns at once with no feedback. Other codes perform their side effect and then
        // reach the final return.
        when (result.errorCode) {
            0 -> {
                return result
            }

            -1 -> {
                withContext(Dispatchers.Main) {
                    // A null login cache counts as non-empty here, so with fingerprint login
                    // enabled and a null cache the fingerprint screen opens. A null context starts
                    // nothing.
                    if (!AppSettings.getFingerprintLogin() || AppPreferences.loginCache?.isEmpty() == true) {
                        context?.startActivity(Intent(context, LoginActivity::class.java))
                    } else {
                        context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                    }
                }

                return result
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
                // The networkStatus flag defaults to 1 when unset, so the server message is shown
                // unless a different value has been stored.
                val netState = Hawk.get("networkStatus", 1)

                if (netState == 1) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showToast(result.message)
                    }
                }
            }

            4002 -> {
                LogUtils.logError("IO异常")
            }

            504 -> {
                LogUtils.logWarning("断网中，没有网络缓存")
            }

            4001 -> {
                LogUtils.logWarning("网络连接超时或者网络连接不可达")
            }

            else -> {
                if (result.errorCode != 0) {
                    // A null message shows no toast.
                    result.message?.let {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showToast(it)
                        }
                    }
                }
            }
        }
        return result
    }

}
