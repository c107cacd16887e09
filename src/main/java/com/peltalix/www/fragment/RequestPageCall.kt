/*
 * Fetches a page of time-line data for the fragment, handles failures by error code, and then
 * returns the result. Any thrown error is converted into a result, so the caller always gets a
 * result back rather than an exception. A failed result then leads to the login screen, a
 * main-thread UI call, or only a log line.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PageListBean
import com.peltalix.www.bean.TimeLineBean
import com.peltalix.www.utils.LogUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestPageCall(private val context: Context?, private val fragment: KlineFragment, private val useCache: Boolean) {
    suspend operator fun invoke(): HttpResult<PageListBean<TimeLineBean>> {
        var result: HttpResult<PageListBean<TimeLineBean>>
        try {
            // Period type 1 calls getTimeLines, and every other type calls getCachedTimeLines.
            // Both use the same request params and the same useCache flag.
            result = if (fragment.period.type == 1) {
                ApiClient.getApiService(fragment.getHostContext(), useCache).getTimeLines(fragment.buildRequestParams())
            } else {
                ApiClient.getApiService(fragment.getHostContext(), useCache).getCachedTimeLines(fragment.buildRequestParams())
            }
        } catch (e: Throwable) {
            // Converting the error here means a failed request still goes through the error-code
            // handling below.
            result = ApiException.converter.convert(context, e)
            LogUtils.logError("ApiCaller", e.message)
        }

        // A retCode of 0 skips all handling, and the result is returned unchanged.
        if (result.retCode != 0) {
            if (result.errorCode == -1) {
                // UI work is switched to the main dispatcher. The log-only branches (504, 4001 and
                // 4002) run on the caller's dispatcher.
                withContext(Dispatchers.Main) {
                    LaunchLoginScreen(context)
                }
            } else {
                when (result.errorCode) {
                    400 -> {
                        withContext(Dispatchers.Main) {
                            ShowParamError()
                        }
                    }
                    500 -> {
                        withContext(Dispatchers.Main) {
                            ShowServerError()
                        }
                    }
                    504 -> {
                        LogUtils.logInfo("断网中，没有网络缓存")
                    }
                    4000 -> {
                        // The message is shown only when the stored networkStatus is 1. If the key
                        // is unset, it defaults to 1, so the message shows.
                        if (Hawk.get("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) {
                                ShowResultMessage(result)
                            }
                        }
                    }
                    4001 -> {
                        LogUtils.logInfo("网络连接超时或者网络连接不可达")
                    }
                    4002 -> {
                        LogUtils.logWarning("IO异常")
                    }
                    else -> {
                        // For example, retCode 1 with errorCode 0 shows nothing. Any other code
                        // shows the message only if the message is non-null.
                        if (result.errorCode != 0) {
                            result.message?.let {
                                withContext(Dispatchers.Main) {
                                    ShowMessageText(it)
                                }
                            }
                        }
                    }
                }
            }
        }

        return result
    }
}
