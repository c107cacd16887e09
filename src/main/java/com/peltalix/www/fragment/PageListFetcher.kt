/*
 * Loads one page of chart data for the fragment, picks the endpoint from the period type, and
 * reports failures before returning the result. Any exception thrown while building or sending the
 * request is logged and turned into a failed result by ApiException, so callers always get a
 * result back. A zero retCode returns at once; otherwise errorCode chooses either a log line or a
 * UI call, and UI calls are switched to the main dispatcher.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PageListBean
import com.peltalix.www.bean.TimeLineBean
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取分页行情结果。按当前周期类型派发到对应接口，retCode 非 0 时按 errorCode 处理错误。
 */
internal suspend fun KlineFragment.fetchPageList(
    context: Context,
    pageSize: Int
): HttpResult<PageListBean<TimeLineBean>> {
    val result = runCatching {
        val map = buildRequestParams()
        map["pageSize"] = pageSize
        when (period.type) {
            1 -> {
                map["endDate"] = endDateTime
                ApiClient.getApiService(getHostContext()).getTimeSharePage(map)
            }

            4 -> {
                // Day, week and month pages take only the first ten characters of endDateTime; a
                // shorter string throws here and ends in the getOrElse branch.
                map["endDate"] = endDateTime.substring(0, 10)
                ApiClient.getApiService(getHostContext()).getDayLinePage(map)
            }

            5 -> {
                map["endDate"] = endDateTime.substring(0, 10)
                ApiClient.getApiService(getHostContext()).getWeekLinePage(map)
            }

            6 -> {
                map["endDate"] = endDateTime.substring(0, 10)
                ApiClient.getApiService(getHostContext()).getMonthLinePage(map)
            }

            else -> {
                map["endDate"] = endDateTime
                ApiClient.getApiService(getHostContext()).getTimeLinePage(map)
            }
        }
    }.getOrElse {
        val failed = ApiException.fromThrowable<PageListBean<TimeLineBean>>(context, it)
        LogUtils.error("ApiCaller", it.message)
        failed
    }
    if (result.retCode == 0) {
        return result
    }
    when (result.errorCode) {
        -1 -> withContext(Dispatchers.Main) { LaunchLoginScreen(context) }
        4001 -> LogUtils.warn("网络连接超时或者网络连接不可达")
        504 -> LogUtils.warn("断网中，没有网络缓存")
        4002 -> LogUtils.info("IO异常")
        4000 -> {
            // A missing value reads as 1, so the message shows unless another status was stored.
            val status: Int? = Hawk.get("networkStatus", 1)
            if (status == 1) {
                withContext(Dispatchers.Main) { ShowResultMessage(result) }
            }
        }

        400 -> withContext(Dispatchers.Main) { ShowParamError() }
        500 -> withContext(Dispatchers.Main) { ShowServerError() }
        else -> if (result.errorCode != 0) {
            result.message?.let { withContext(Dispatchers.Main) { ToastUtils.showToast(it) } }
        }
    }
    return result
}
