/*
 * Sends the delete request for one conditional order and turns any failure into a reaction the
 * user can see. A trade log entry is written before the request, so it is kept even when the
 * request then fails. ApiException.errorHandler converts a thrown exception into an HttpResult, so
 * the code after the try always has a result to inspect. A non-zero errorCode then leads to a
 * login screen, a toast on the main thread or a log line, and the result is returned in every
 * case.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.TradeLogCache
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.TradeLogBean
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ApiException
import http.cachingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteOrderRequestCoroutine(
    private val context: Context,
    private val orderId: String,
    private val activity: ConditionOrderActivity
) {
    suspend operator fun invoke(): HttpResult<Any> {
        val result = try {
            val param = HashMap<String, Any>()
            param["orderId"] = orderId
            val info = TradeLogBean.LogBean(7).apply {
                contractCode = activity.contractCode
                delegateId = orderId
                account = AppPreferences.loginName
                content = "删除条件单:"
            }
            TradeLogCache.addLog(
                AppPreferences.loginName,
                TradeLogBean(DateUtils.getCurrentTime(), info)
            )
            // 请求
            cachingService(activity).deleteConditionOrder(param)
        } catch (e: Throwable) {
            // The handler's HttpResult takes the place of the failed call's result, so its
            // errorCode decides the reaction below.
            val handled = ApiException.errorHandler.handle(
                context, e
            )
            LogUtils.e("ApiCaller", e.message)
            handled
        }
        // An errorCode of 0 skips all handling and the result goes back unchanged.
        if (result.errorCode != 0) {
            when (result.errorCode) {
                // token expired
                -1 -> {
                    // startActivity and the toasts run on Dispatchers.Main, whatever dispatcher
                    // the caller uses.
                    withContext(Dispatchers.Main) {
                        // A null loginCache makes the size check false, so with fingerprint login
                        // enabled a missing cache still opens FingerprintLoginActivity.
                        if (!AppSettings.isFingerprintLogin
                            || AppPreferences.loginCache?.size == 0
                        ) {
                            context.startActivity(Intent(context, LoginActivity::class.java))
                        } else {
                            context.startActivity(Intent(context, FingerprintLoginActivity::class.java))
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
                504 ->
                    LogUtils.w("断网中，没有网络缓存")
                4000 -> {
                    // A missing "networkStatus" key defaults to 1, so the toast shows unless the
                    // stored value is something other than 1.
                    val switch = Hawk.get("networkStatus", 1)
                    if (switch == 1) {
                        withContext(Dispatchers.Main) {
                            ToastUtils.show(result.message)
                        }
                    }
                }
                4001 ->
                    LogUtils.w("网络连接超时或者网络连接不可达")
                4002 ->
                    LogUtils.i("IO异常")
                else -> result.message?.let {
                    withContext(Dispatchers.Main) {
                        ToastUtils.show(it)
                    }
                }
            }
        }
        return result
    }
}
