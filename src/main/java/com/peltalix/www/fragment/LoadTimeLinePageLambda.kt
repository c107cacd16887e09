/*
 * Requests one page of time-line data for the fragment's current K-line type and always returns a
 * result. Thrown errors are logged and converted by ApiException.handleException into the same
 * result type, so success and failure both reach one handler. That handler acts only on a non-zero
 * retCode. It turns the errorCode into a main-thread toast, a login screen or a log line, and the
 * caller still receives the result.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent

import com.orhanobut.hawk.Hawk
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PageListBean
import com.peltalix.www.bean.TimeLineBean
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils

import http.ApiClient
import http.ApiException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 按K线类型分页请求数据，请求失败时按错误码提示或跳转登录
internal suspend fun LoadTimeLinePageLambda(
    context: Context?,
    fragment: FuturesKlineFragment, // "this@FuturesKlineFragment"
    pageSize: Int
): HttpResult<PageListBean<TimeLineBean>> {
    return try {
        val apiService = ApiClient.getApiService(fragment.context)
        // Types 2, 3 and any unknown type share getWeekOrMinuteData; each branch puts pageSize
        // into the params map before the request.
        val result = when (fragment.getKLineState().type) {
            1 -> apiService.getData(fragment.getParamsMap().apply { put("pageSize", pageSize) })
            2, 3 -> apiService.getWeekOrMinuteData(fragment.getParamsMap().apply { put("pageSize", pageSize) })
            4 -> apiService.getMonthData(fragment.getParamsMap().apply { put("pageSize", pageSize) })
            5 -> apiService.getTerm(fragment.getParamsMap().apply { put("pageSize", pageSize) })
            6 -> apiService.getDayKData(fragment.getParamsMap().apply { put("pageSize", pageSize) })
            else -> apiService.getWeekOrMinuteData(fragment.getParamsMap().apply { put("pageSize", pageSize) })
        }
        result
    } catch (e: Throwable) {
        val exception = ApiException.handleException(context, e)
        LogUtils.log("ApiCaller", e.message)
        exception
    }.apply {
        // A zero retCode is returned untouched, with no toast or navigation.
        if (retCode != 0) {
            when (errorCode) {
                // Toasts run under Dispatchers.Main so they show on the UI thread whatever
                // dispatcher the caller uses.
                500 -> withContext(Dispatchers.Main) { ToastUtils.showToast("server error") }
                400 -> withContext(Dispatchers.Main) { ToastUtils.showToast("param error") }
                -1 -> withContext(Dispatchers.Main) {
                    if (AppSettings.isFingerprintLogin() && AppPreferences.getLoginCache()?.size != 0) {
                        // With a null context no screen is opened.
                        context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                    } else {
                        context?.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }
                504 -> LogUtils.info("断网中，没有网络缓存")
                4000 -> {
                    // With no stored value Hawk returns the default 1, so the toast shows unless
                    // networkStatus was saved as something else.
                    val status: Int? = Hawk.get("networkStatus", 1)
                    if (status == 1) {
                        withContext(Dispatchers.Main) { ToastUtils.showToast(message) }
                    }
                }
                4001 -> LogUtils.info("网络连接超时或者网络连接不可达")
                4002 -> LogUtils.error("IO异常")
                else -> {
                    // Unlisted codes show the server message only when errorCode is non-zero and
                    // message is not null.
                    if (errorCode!=0) message?.let {
                        withContext(Dispatchers.Main) { ToastUtils.showToast(it) }
                    }
                }
            }
        }
    }
}
