/*
 * Cancels an order on the server by its id and turns any failure into feedback for the user. A
 * thrown error is converted into an HttpResult by ApiException.handle. Its errorCode then picks
 * one response: a toast on the main thread, a log message, or a jump to a login screen. The result
 * is returned in every case.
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

class CancelOrderCoroutine(private val context: Context, private val entity: OrderEntity, private val fragment: FuturesKlineFragment) {

    /**
     * Returns the HttpResult whether the call succeeded or failed; errorCode 0 gets no feedback
     * here, so callers must check it themselves.
     */
    suspend operator fun invoke(): HttpResult<*> {
        var v: HttpResult<*>
        try {
            // The request map carries only orderId, taken from entity.id.
            val iMap: MutableMap<String, Any?> = HashMap()
            iMap["orderId"] = entity.id
            val caching = ApiClient.getCachingService(fragment.context)
            v = caching.cancelOrder(iMap)
        } catch (t: Throwable) {
            // Any Throwable from the call becomes an HttpResult, so the checks below always have a
            // code to inspect.
            v = ApiException.handle(context, t)
            LogUtils.logError("ApiCaller", t.message)
        }
        if (v.errorCode != 0) {
            when (v.errorCode) {
                // Toasts switch to the main dispatcher because invoke may run off it, while the
                // LogUtils branches are called without switching.
                400 -> withContext(Dispatchers.Main) { ToastUtils.showToast("param error") }
                500 -> withContext(Dispatchers.Main) { ToastUtils.showToast("server error") }
                504 -> LogUtils.showMessage("断网中，没有网络缓存")
                4000 -> {
                    val getNetworkStatus = Hawk.get("networkStatus", 1)
                    // A missing networkStatus counts as 1; any other stored value, say 0, returns
                    // early with no toast.
                    if (getNetworkStatus != 1) return v
                    withContext(Dispatchers.Main) { ToastUtils.showToast(v.message) }
                }
                4001 -> LogUtils.showMessage("网络连接超时或者网络连接不可达")
                4002 -> LogUtils.showError("IO异常")
                // Sends the user to a login screen, the fingerprint one when it is enabled
                -1 -> withContext(Dispatchers.Main) {
                    if (AppSettings.isFingerprintLogin) {
                        val loginCache = AppPreferences.loginCache
                        if (null == loginCache || loginCache.size != 0) {
                            context.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                            // Leaves only the withContext block, which skips the plain login
                            // screen; v is still returned below.
                            return@withContext
                        }
                    }
                    context.startActivity(Intent(context, LoginActivity::class.java))
                }
                else -> {
                    if (v.errorCode != 0) {
                        // A null message shows nothing.
                        v.message?.let { withContext(Dispatchers.Main) { ToastUtils.showToast(it) } }
                    }
                }
            }
        }
        return v
    }
}
