/*
 * Requests one trading day's time-line page for the current contract and reacts to failures by
 * error code. A thrown error is turned into an HttpResult, so the error switch always has a result
 * to check. Toasts and opening a login screen run on the main dispatcher; the other codes only
 * log. The result is returned in every case.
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
import com.peltalix.www.bean.TradeCalendarBean
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import com.peltalix.www.utils.TradeCalendarUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 分时线数据请求业务 */
internal suspend fun DayLineFragment.fetchTimeLineTask(
    context: Context?,
    tradeDate: TradeCalendarBean
): HttpResult<PageListBean<TimeLineBean>> {
    // Both the try and the catch assign this, so it is set before the checks below.
    lateinit var httpResult: HttpResult<PageListBean<TimeLineBean>>
    try {
        val paramsMap = mutableMapOf<String, Any>()
        // Without an exchangeBean, the request is sent with an empty code.
        paramsMap["code"] = exchangeBean?.contractCode ?: ""
        paramsMap["endDate"] = tradeDate.getEndDateTime()
        paramsMap["minSize"] = 1
        paramsMap["pageSize"] = TradeCalendarUtils.PageSizeCalculator.calculate(tradeDate)
        // The client uses the fragment's own context, while the context parameter is used only for
        // error handling and navigation.
        val apiService = ApiClient.getApiService(context = this.context)
        httpResult = apiService.getTimeLine(paramsMap)
    } catch (e: Throwable) {
        httpResult = ApiException.handle(context, e)
        LogUtils.logError("ApiCaller", e.message)
    }
    // Error codes are examined only when getRetCode() is non-zero, and errorCode 0 then does
    // nothing.
    if (httpResult.getRetCode() != 0) when (httpResult.errorCode) {
        0 -> {}
        400 -> withContext(Dispatchers.Main) {
            ToastUtils.show("param error")
        }

        -1 -> withContext(Dispatchers.Main) {
            if (AppSettings.isFingerprintLogin) {
                val loginCache = AppPreferences.getLoginCache()
                // A null cache also passes, since null != 0. Only an empty list falls through to
                // the ordinary login page.
                if (loginCache?.size != 0) {
                    if (context != null) {
                        context.startActivity(
                            Intent(
                                context,
                                FingerprintLoginActivity::class.java
                            )
                        )
                    }
                    // Leaves the withContext block so the ordinary login page is not opened as
                    // well.
                    return@withContext
                }
            }
            if (context != null) {
                context.startActivity(
                    Intent(
                        context,
                        LoginActivity::class.java
                    )
                )
            }
        }

        500 -> withContext(Dispatchers.Main) {
            ToastUtils.show("server error")
        }

        504 -> LogUtils.logWarning("断网中，没有网络缓存")

        // Shows the message only when the stored networkStatus is 1, or when it is absent and
        // defaults to 1.
        4000 -> with(Hawk.get<Int>("networkStatus", 1)) {
            if (this == 1) {
                withContext(Dispatchers.Main) {
                    ToastUtils.show(httpResult.message)
                }
            }
        }

        4001 -> LogUtils.logWarning("网络连接超时或者网络连接不可达")
        4002 -> LogUtils.logException("IO异常")
        else -> httpResult.message?.let {
            withContext(Dispatchers.Main) {
                ToastUtils.show(it)
            }
        }
    }
    return httpResult
}
