/*
 * Queries exchange information through the caching API service and hands back a result the caller
 * can always inspect. A thrown error is converted into a result by ApiException, so both paths
 * reach the same error-code dispatch. Code 0 returns at once. Other codes route to login, show a
 * notice on the main thread, or only log, and the result is returned in every case.
 */
package com.peltalix.www.activity

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ApiCaller {


    /**
     * 获取交易所信息
     */
    suspend fun call(
        page: Context,
        activity: FuturesDetailActivity,
        mParams: JSONObject
    ): HttpResult<ExchangeBean> {
        var responseBody: HttpResult<ExchangeBean>
        //__Work 网络请求相关
        try {
            responseBody = ApiClient.getCachingService(activity).queryExchange(mParams)
        } catch (e: Throwable) {
            //__Work 请求抛出异常时,由异常生成结果
            val label = "ApiCaller"
            // The generated result carries the error code read below, so a failed request still
            // goes through the dispatch.
            responseBody = ApiException.handleException(page, e)
            LogUtils.logError(label, e.message)
        }
        val errorCode = responseBody.errorCode
        if (errorCode == 0) return responseBody
        if (errorCode == -1) {
            withContext(Dispatchers.Main) {
                navigateToLogin(page)
            }
        } else if (errorCode == 400) {
            withContext(Dispatchers.Main) {
                ParamErrorToast()
            }
        } else if (errorCode == 500) {
            withContext(Dispatchers.Main) {
                ServerErrorToast()
            }
        } else if (errorCode == 504) {
            LogUtils.logWarn("断网中，没有网络缓存")
        } else if (errorCode == 4000) {
            // Hawk yields 1 when no status is stored. A stored 0, for example, returns the result
            // without showing its message.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus != 1) return responseBody
            withContext(Dispatchers.Main) {
                showHttpResultMessage(responseBody)
            }

        } else if (errorCode == 4001) {
            LogUtils.logWarn("网络连接超时或者网络连接不可达")
        } else if (errorCode == 4002) {
            LogUtils.logInfo("IO异常")
        } else {
            // Codes not listed above show the server message only when it is non-null.
            val message = responseBody.message
            if (message != null) {
                withContext(Dispatchers.Main) {
                    showMessage(message)
                }
            }
        }
        return responseBody
    }


}
