/*
 * Requests the exchange list through the caching API client and turns any thrown error into an
 * error result with ApiException. It then branches on the error code to a login redirect, a toast
 * or a log line. Both return statements hand back that same result object, so callers get the
 * outcome whatever feedback was shown.
 */
package com.peltalix.www.activity

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the exchange list and reports a failed result to the user.
internal class SplashFetchExchanges(private val context: Context, private val activity: SplashActivity) {
    suspend operator fun invoke(): HttpResult<List<ExchangeBean>> {
        val result: HttpResult<List<ExchangeBean>> = try {
            ApiClient.getCachingService(activity).getExchangeList()
        } catch (throwable: Throwable) {
            // The converted exception becomes the result, so failures pass through the same
            // error-code switch as server replies.
            val e = ApiException.handleException(context, throwable)
            LogUtils.logWithTag("ApiCaller", throwable.message)
            e
        }
        // A retCode of 0 skips all handling; errorCode only chooses the reaction when retCode is
        // non-zero.
        if (result.retCode != 0) {
            when (result.errorCode) {
                -1 -> {
                    // UI calls are switched to Dispatchers.Main so they run on the main thread
                    // whichever dispatcher invokes this.
                    withContext(Dispatchers.Main) {
                        navigateToLogin(context)
                    }
                }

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

                4000 -> {
                    // the message is only shown while the stored network status is 1
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus != 1) {
                        return result
                    }
                    withContext(Dispatchers.Main) {
                        showHttpResultMessage(result)
                    }
                }

                // Codes 504, 4001 and 4002 are only logged, with nothing shown to the user.
                504 -> {
                    LogUtils.logInfo("断网中，没有网络缓存")
                }

                4001 -> {
                    LogUtils.logInfo("网络连接超时或者网络连接不可达")
                }

                4002 -> {
                    LogUtils.logError("IO异常")
                }

                else -> {
                    // A non-zero retCode with errorCode 0, or a null message, produces no
                    // feedback.
                    if (result.errorCode != 0) {
                        val message = result.getMessage()
                        if (message != null) {
                            withContext(Dispatchers.Main) {
                                showMessage(message)
                            }
                        }
                    }
                }
            }
        }
        return result
    }
}
