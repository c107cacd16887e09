/*
 * Calls fetchPage through the activity's caching service, and turns any thrown error into an
 * HttpResult with ApiException.Handler. When errorCode is nonzero, it opens a login screen, shows
 * a toast or writes a log entry. UI work switches to Dispatchers.Main. The result is returned to
 * the caller in every case.
 */
package com.peltalix.www.activity

import android.content.Context
import com.alibaba.fastjson.e_2
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import http.ApiException
import http.getCachingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchPageCoroutine(
    private val context: Context,
    private var activity: MainActivity,
    private val params: e_2
) {

    suspend fun run(): HttpResult<Int> {
        var r: HttpResult<Int>
        try {
            r = activity.getCachingService().fetchPage(params)
        } catch (e: Throwable) {
            // A thrown exception never escapes run; the converted result carries the errorCode
            // that the branches below check.
            r = ApiException.Handler
                .convert<Int>(context, e)
            LogUtils.logTagged("ApiCaller", e.message)
        }
        // An errorCode of 0 skips all handling and returns the result unchanged.
        if (r.errorCode != 0) {
            when (r.errorCode) {
                -1 -> {
                    withContext(Dispatchers.Main) {
                        OpenLoginScreenAction(context).run()
                    }
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        ShowParamErrorAction().run()
                    }
                }
                500 -> {
                    withContext(Dispatchers.Main) {
                        ShowServerErrorAction().run()
                    }
                }
                504 -> LogUtils.logInfo("断网中，没有网络缓存")
                4001 -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
                4002 -> LogUtils.logError("IO异常")
                4000 -> {
                    // Hawk.get returns the default 1 when no networkStatus is stored, so the toast
                    // shows unless some other value was saved.
                    var network = Hawk.get("networkStatus", 1)
                    if (network == 1) {
                        withContext(Dispatchers.Main) {
                            ShowResultMessageAction(r).run()
                        }
                    }
                }
                else -> r.message?.let {
                    withContext(Dispatchers.Main) { ShowMessageAction(it).run() }
                }
            }

        }
        return r
    }
}
