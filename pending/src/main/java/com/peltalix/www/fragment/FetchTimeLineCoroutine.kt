/*
 * Fetches one page of time-line data for the fragment's contract, ending at the calendar bean's
 * end time, and reacts to failures. The request is built and sent inside runCatching, and any
 * thrown exception is turned into a result by ExceptionHandle and logged, so invoke returns an
 * HttpResult either way. On a nonzero retCode, errorCode picks the reaction: a login screen or a
 * toast run on the main dispatcher, or only a log line. The caller gets the result in every case.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PageListBean
import com.peltalix.www.bean.TimeLineBean
import com.peltalix.www.bean.TradeCalendarBean
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import com.peltalix.www.utils.TradeCalendarUtils
import http.ApiClient
import http.ExceptionHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

class FetchTimeLineCoroutine(
    private val context: Context,
    private val fragment: DayLineFragment2,
    private val bean: TradeCalendarBean
) {
    suspend fun invoke(): HttpResult<PageListBean<TimeLineBean>> {
        val v = runCatching {
            val options = HashMap<String, Any>()
            // With no exchange bean, the request still goes out with an empty code.
            options["code"] = fragment.exchangeBean?.contractCode ?: ""
            options["endDate"] = bean.endDateTime
            options["minSize"] = 1
            options["pageSize"] = TradeCalendarUtils.PageSizeCalculator.getPageSize(bean)
            ApiClient.getApiService(fragment.context).queryTimeLine(options)
        }.getOrElse {
            val result = ExceptionHandle.handle<PageListBean<TimeLineBean>>(context, it)
            LogUtils.logWithTag("ApiCaller", it.message)
            result
        }
        // Successful results skip all error handling.
        if (v.retCode != 0) {
            when (v.errorCode) {
                -1 -> withContext(Dispatchers.Main) {
                    NavigateToLoginCoroutine(context).invoke()
                }
                400 -> withContext(Dispatchers.Main) {
                    ParamErrorToast().invoke()
                }
                500 -> withContext(Dispatchers.Main) {
                    ServerErrorToast().invoke()
                }
                504 -> LogUtils.log("断网中，没有网络缓存")
                // The message is only shown while the stored network status flag is 1
                4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        ResultMessageToast(v).invoke()
                    }
                }
                4001 -> LogUtils.log("网络连接超时或者网络连接不可达")
                4002 -> LogUtils.logError("IO异常")
                else -> if (v.errorCode != 0) {
                    v.message?.let {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showToast(it)
                        }
                    }
                }
            }
        }
        return v
    }
}
