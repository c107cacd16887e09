/*
 * Fetches time-line data for a system name from ApiClient inside a DayLineFragment coroutine; on
 * failure it converts the thrown error into a result of the same type. Before returning, it
 * inspects a nonzero retCode and reacts by errorCode: UI actions switch to the main dispatcher,
 * while the other cases only log. The result is returned either way, so callers must still check
 * retCode themselves.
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
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ApiClient 的访问 通用 方法
suspend fun DayLineFragment.requestTimeLine(context: Context, systemName: String): HttpResult<PageListBean<TimeLineBean>> {
    return try {
        val management = hashMapOf<String, Any>(
            Pair("dayBack", 0),
            Pair("systemName", systemName))
        // The service is built from requireContext(), while the passed context is used only for
        // error conversion and for launching login.
        ApiClient.getApiService(requireContext()).getTimeLine(management)
    }catch (error:Throwable){
        val converter = ApiException.converter
        val createErrorBean = converter.convert(context, error)
        LogUtils.logTagged("ApiCaller", error.message)
        createErrorBean
    }.apply {
        // A retCode of 0 skips all handling, whatever errorCode holds.
        if (retCode != 0) {
                when (errorCode) {
                    HttpURLConnection.HTTP_BAD_REQUEST -> withContext(Dispatchers.Main) {
                        ShowParamError()
                    }

                    HttpURLConnection.HTTP_INTERNAL_ERROR -> withContext(Dispatchers.Main) {
                        ShowServerError()
                    }

                    -1 -> withContext(Dispatchers.Main) {
                        LaunchLoginScreen(context)
                    }

                    504 -> LogUtils.logInfo("断网中，没有网络缓存")

                    4000 -> {
                        // The toast appears only when the stored networkStatus is 1; a missing
                        // value defaults to 1, so the toast shows.
                        Hawk.get("networkStatus", 1)?.let { nwStatus ->
                            if (nwStatus == 1) {
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showToast(message)
                                }
                            }
                        }
                    }

                    4001 -> LogUtils.logInfo("网络连接超时或者网络连接不可达")

                    4002 -> LogUtils.logError("IO异常")

                    else -> {
                        // Unlisted codes show the message only when errorCode is nonzero and a
                        // message exists.
                        if (errorCode != 0) {
                            message?.let {
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showToast(it)
                                }
                            }
                        }
                    }
                }
            }
        }
}
