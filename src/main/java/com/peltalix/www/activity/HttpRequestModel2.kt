package com.peltalix.www.activity

import android.content.Context
import com.peltalix.www.bean.HttpResult
import http.ApiClient
import http.call

/**
 * The condition-order requests of ConditionTriggeredOrderActivity: both take the order out of the
 * list (cancelConditionOrders); errors are shown by [call].
 */
object HttpRequestModel2 {
    suspend fun deleteOrder(context: Context, orderId: String): HttpResult<Any> = cancelOrder(context, orderId)

    suspend fun cancelOrder(context: Context, orderId: String): HttpResult<Any> = call(context) {
        ApiClient.getCachingService(context).cancelConditionOrders(hashMapOf("orderId" to orderId))
    }
}
