package com.peltalix.www.http

import android.content.Context
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PageListBean
import com.peltalix.www.bean.TimeLineBean
import http.ApiClient
import http.ApiException
import java.text.SimpleDateFormat
import java.util.Locale

/** Requests of the intraday chart that return their result instead of throwing. */
object HttpRequest {

    /** Minute lines of an earlier trading day (nowDate "yyyy-MM-dd"), in `dataList`. */
    suspend fun historyTimeLine(context: Context?, contractCode: String?, nowDate: String?): HttpResult<PageListBean<TimeLineBean>> {
        val params = hashMapOf<String, Any>(
            "code" to (contractCode ?: ""),
            "endDate" to "$nowDate 23:59:59",
            "minSize" to 1,
            "pageSize" to 1440
        )
        return try {
            ApiClient.getApiService(context).getTimeLinePage(params)
        } catch (e: Throwable) {
            ApiException.fromThrowable(context, e)
        }
    }

    /** Today's minute lines, in `result`. */
    suspend fun todayTimeLine(context: Context?, contractCode: String?): HttpResult<PageListBean<TimeLineBean>> {
        val params = hashMapOf<String, Any>("dayBack" to 0, "systemName" to (contractCode ?: ""))
        return try {
            ApiClient.getApiService(context).getTimeLine(params)
        } catch (e: Throwable) {
            ApiException.fromThrowable(context, e)
        }
    }

    /** The server's clock in epoch milliseconds (the server sends "yyyy-MM-dd HH:mm:ss:SSS"). */
    suspend fun serverTime(context: Context?): HttpResult<Long> {
        return try {
            val result = ApiClient.getApiService(context).getServerTime()
            val millis = result.data?.let {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault()).parse(it.toString())?.time
            }
            HttpResult(result.errorCode, result.retCode, result.message, millis)
        } catch (e: Throwable) {
            ApiException.fromThrowable(context, e)
        }
    }
}
