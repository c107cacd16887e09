/*
 * Requests a page of time-line data for the fragment's contract, ending at the calendar's end
 * time. A Throwable thrown while building or sending the request becomes an HttpResult through
 * ApiException.handleException. A non-zero retCode is then handled by errorCode: the -1, 400, 500
 * and 4000 branches and the fallback switch to the main dispatcher to open a login screen or show
 * a toast, and the 504, 4001 and 4002 branches only log. The same result is returned in every
 * case.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PageListBean
import com.peltalix.www.bean.TimeLineBean
import com.peltalix.www.bean.TradeCalendarBean
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.TradeCalendarUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 异步获取时间线数据并处理相应错误状态
 *
 * @param fragment DayLineFragment2 实例，用于获取时间线数据
 * @param context 应用的上下文，用于异常处理和跳转登录
 * @param calendar 交易日历对象，包含查询的时间范围数据
 * @return 返回一个 HttpResult<PageListBean<TimeLineBean>>，包含时间线数据的结果或错误信息
 */
internal suspend fun FetchTimeLinePage(
    context: Context?,
    fragment: DayLineFragment2,
    calendar: TradeCalendarBean
): HttpResult<PageListBean<TimeLineBean>> {
    // The try expression yields either the API response or the result built from the caught
    // Throwable, so later code treats request failures and server errors the same way.
    val result: HttpResult<PageListBean<TimeLineBean>> = try {
        // 准备请求参数
        val param: MutableMap<String, Any> = HashMap()
        // With no exchange bean or contract code, the request is still sent with an empty code.
        param["code"] = fragment.getExchangeBean()?.contractCode ?: ""  // 设置品种代码
        param["endDate"] = calendar.endDateTime  // 设置查询结束时间
        param["minSize"] = 1
        param["pageSize"] = TradeCalendarUtils.PageSizeCalculator.calculatePageSize(calendar)  // 计算页面大小

        // 获取数据
        val response = ApiClient.getApiService(fragment.getHostContext())
            .getTimeLinePage(param)

        response
    } catch (exception: Throwable) {
        // 异常处理
        val handledHttpResult: HttpResult<PageListBean<TimeLineBean>> =
            ApiException.Companion.handleException(context, exception)
        LogUtils.logWithTag("ApiCaller", exception.message)
        handledHttpResult
    }

    // 根据 retCode 和 errorCode 做出相应处理
    if (result.retCode == 0) return result

    // This is only reached when retCode is non-zero. For example, errorCode 500 shows the
    // server-error toast, and then the same result is returned.
    when (result.errorCode) {
        -1 -> {  // 跳转登录页面
            // UI work is wrapped in Dispatchers.Main, so it runs on the main thread whatever
            // dispatcher the caller uses.
            withContext(Dispatchers.Main) {
                LaunchLoginScreen(context)
            }
        }
        400 -> {  // 参数错误
            withContext(Dispatchers.Main) {
                ShowParamError()
            }
        }
        500 -> {  // 服务器错误
            withContext(Dispatchers.Main) {
                ShowServerError()
            }
        }
        // Codes 504, 4001 and 4002 are only logged, so the user sees no message.
        504 -> {  // 无网络
            LogUtils.logWarning("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
        }
        4001 -> {  // 网络连接超时
            LogUtils.logWarning("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
        }
        4002 -> {  // IO 异常
            LogUtils.logError("IO\u5f02\u5e38")
        }
        4000 -> {  // 网络状态为 1 时展示错误消息
            // A missing networkStatus entry defaults to 1, so the message is shown unless another
            // status was stored.
            if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) {
                    ShowResultMessage(result)
                }
            }
        }
        else -> {
            // 对于其他错误，直接展示消息
            if (result.errorCode != 0) result.message?.let { message ->
                withContext(Dispatchers.Main) {
                    // A toast appears only when errorCode is non-zero and message is non-null. An
                    // unmatched errorCode of 0 stays silent.
                    ShowMessageText(message)
                }
            }
        }
    }

    // Failures are returned too, so callers must check retCode before reading data.
    return result
}
