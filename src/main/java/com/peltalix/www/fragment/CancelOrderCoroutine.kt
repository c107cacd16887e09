/*
 * Sends a cancel request for one order, reacts to the result's error code with user feedback, and
 * returns the result to the caller. Any thrown failure is turned into an ApiException and used as
 * the result, so network and server failures go through the same code dispatch. Toasts and opening
 * a login screen are switched to the main dispatcher, while log-only codes stay on the calling
 * one.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.github.brivelio.entities.OrderEntity
import com.orhanobut.hawk.Hawk
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CancelOrderCoroutine(
    private val context: Context?,
    private val entity: OrderEntity,
    private val host: DayLineFragment2
) {
    suspend operator fun invoke(): HttpResult<Any> {
        val result = try {
            val params = HashMap<String, Any>()
            params["orderId"] = entity.id
            // The service is built from the host fragment's context, while error conversion and
            // navigation use the separate context argument.
            val cachingService = ApiClient.getCachingService(host.hostContext)
            val res: HttpResult<Any> = cachingService.cancelOrder(params)
            res

        } catch (e: Throwable) {
            val ex = ApiException.toApiException(context, e)
            LogUtils.logError("ApiCaller", e.message)
            ex
        }
        // Code 0 means success and needs no action; the result is still returned at the end.
        when (result.errorCode) {
            0 -> {
            }

            -1 -> {
                withContext(Dispatchers.Main) {
                    val isFinger = AppSettings.isFingerprintLogin()
                    val list = if (isFinger) AppPreferences.getLoginCache() else null

                    // Opens the password login when fingerprint login is off or the cached list is
                    // empty; for example, fingerprint on with a null list still opens the
                    // fingerprint screen.
                    val target = if (!isFinger || list != null && list.size == 0) LoginActivity::class.java else FingerprintLoginActivity::class.java

                    // A null context skips navigation without error.
                    context?.startActivity(Intent(context, target))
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

            504 -> {
                LogUtils.logWarning("断网中，没有网络缓存")
            }

            4000 -> {
                // A missing networkStatus key reads as 1, so the toast shows unless some other
                // value has been stored.
                val res: Int? = Hawk.get("networkStatus", 1)
                if (res != null) {
                    if (res == 1) {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showToast(result.message)
                        }
                    }
                }
            }

            4001 -> {
                LogUtils.logWarning("网络连接超时或者网络连接不可达")
            }

            4002 -> {
                LogUtils.logError("IO异常")
            }

            else -> {
                if ((result.errorCode != 0)) {
                    val message = result.message
                    if (message != null) {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showToast(message)
                        }
                    }
                }
            }
        }
        return result
    }

}
