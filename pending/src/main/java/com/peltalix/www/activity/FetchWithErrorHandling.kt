/*
 * Runs one API request and reacts to any non-zero error code: a login screen for -1, toasts for
 * 400, 500, 4000 and unlisted codes, and only a log line for 504, 4001 and 4002. A thrown failure
 * is turned into a result by ApiException, so both paths reach the same switch. UI work runs on
 * the main dispatcher.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.e_2
import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 用于统一错误处理的Fetcher
 */
class FetchWithErrorHandling(private val context: Context?, private val activity: FuturesDetailActivity, private val params: e_2) {
    /**
     * The result is returned as is, even after an error was handled here, so callers must still
     * check errorCode.
     */
    suspend fun fetch(): HttpResult<Int> {
        val v = try {
            ApiClient.getCachingService(activity).request(params)
        } catch (e: Throwable) {
            // The converted exception stands in for a response, so its errorCode drives the same
            // branch below.
            ApiException.Companion.handleException(context, e).also {
                LogUtils.error("ApiCaller", e.message)
            }
        }
        if (v.errorCode != 0) {
            when (v.errorCode) {
                -1 -> {
                    withContext(Dispatchers.Main) {
                        var needFingerprintAuthentication = false
                        // With the setting off, the plain login screen is always used.
                        if (AppSettings.isFingerprintLogin()) {
                            // a missing login cache still goes to fingerprint login; only an empty one does not
                            needFingerprintAuthentication = AppPreferences.getLoginCache()?.let {
                                it.size != 0
                            } ?: true
                        }
                        // A null context means no login screen opens at all.
                        context?.startActivity(
                            Intent(context,
                                if (needFingerprintAuthentication) FingerprintLoginActivity::class.java else LoginActivity::class.java)
                        )
                    }
                }
                400 -> {
                    withContext(Dispatchers.Main) { ToastUtils.showToast("param error") }
                }
                500 -> {
                    withContext(Dispatchers.Main) { ToastUtils.showToast("server error") }
                }
                // No UI feedback for this code or for 4001 and 4002.
                504 -> {
                    LogUtils.warn("断网中，没有网络缓存")
                }
                4000 -> {
                    // The default of 1 applies when nothing is stored, so the toast shows unless
                    // another status was saved.
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) { ToastUtils.showToast(v.message) }
                    }
                }
                4001 -> {
                    LogUtils.warn("网络连接超时或者网络连接不可达")
                }
                4002 -> {
                    LogUtils.info("IO异常")
                }
                else -> {
                    // A null message shows nothing.
                    v.message?.let {
                        withContext(Dispatchers.Main) { ToastUtils.showToast(it) }
                    }
                }
            }
        }

        return v
    }
}
