/*
 * Queries exchange data through the caching API client and turns any non-zero errorCode into user
 * feedback before returning the result. A thrown exception is converted by ApiException.handle
 * into a result object, so network failures and server replies pass through the same error
 * dispatch. Depending on the code, it opens a login screen, shows a toast or only logs, and each
 * private helper class runs its one action on the main dispatcher. The result is returned
 * unchanged in every case, so callers still check errorCode themselves.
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

class ExchangeApiCall(private val context: Context?,
                      private val fragment: MarketListFragment,
                      private val request: JSONObject) {
    /**
     * Can run on a background dispatcher, since each UI action switches to Dispatchers.Main
     * itself.
     */
    suspend operator fun invoke(): HttpResult<ExchangeBean> {
        val rs = try {
            ApiClient.getCachingService(fragment.activityContext).queryExchange(request)
        } catch (e: Throwable) {
            ApiException.handle(context, e).apply {
                LogUtils.logTagged("ApiCaller", e.message)
            }
        }

        // An errorCode of 0 means success and skips all feedback.
        if (rs.errorCode != 0) {

            when (rs.errorCode) {

                /**
                 * 跳转登录页
                 * errorCode: -1
                 */
                -1 -> {
                    LoginRedirect(context).show()
                }

                /**
                 * 参数错误
                 * errorCode: 400
                 */
                400 -> {
                    ParamErrorToast().show()
                }

                /**
                 * 服务器错误
                 * errorCode: 500
                 */
                500 -> {
                    ServerErrorToast().show()
                }

                // Codes 504, 4001 and 4002 are only logged, so the user sees nothing for them.
                504 -> {
                    LogUtils.logInfo("断网中，没有网络缓存")
                }

                /** 网络连接错误 */
                4001 -> {
                    LogUtils.logInfo("网络连接超时或者网络连接不可达")
                }

                /** IO异常 */
                4002 -> {
                    LogUtils.logError("IO异常")
                }

                /**
                 * 仅在 networkStatus 为 1 时提示
                 * errorCode: 4000
                 */
                4000 -> {

                    // A missing key defaults to 1, so the toast shows unless networkStatus was
                    // stored as another value.
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == null || networkStatus != 1) {
                    } else {
                        HttpResultToast(rs).show()
                    }
                }

                else -> {
                    if (rs.errorCode != 0) {
                        if (rs.message != null) {
                            // Unlisted codes toast the server message only when one is present; a
                            // null message produces no toast.
                            MessageToast(rs.message!!).show()
                        }
                    }
                }
            }
        }
        return rs
    }

    private class MessageToast(private val message: String) {
        suspend fun show() = withContext(Dispatchers.Main) {
            ToastUtils.showToast(message)
        }
    }

    private class HttpResultToast(private val result: HttpResult<*>) {
        suspend fun show() = withContext(Dispatchers.Main) {
            ToastUtils.showToast(result.message)
        }
    }

    private class ParamErrorToast {
        suspend fun show() = withContext(Dispatchers.Main) {
            ToastUtils.showToast("param error")
        }
    }

    private class ServerErrorToast {
        suspend fun show() = withContext(Dispatchers.Main) {
            ToastUtils.showToast("server error")
        }
    }

    private class LoginRedirect(private val context: Context?) {
        suspend fun show() = withContext(Dispatchers.Main) {
            if (AppSettings.isFingerprintLogin()) {
                val reconnectAccounts = AppPreferences.getLoginCache()
                // A null or non-empty login cache opens fingerprint login; only an empty cache
                // falls through to LoginActivity below.
                if (reconnectAccounts == null || reconnectAccounts.size != 0) {
                    context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                    return@withContext
                }
            }
            // With a null context, neither path starts an activity.
            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
