package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import kotlinx.coroutines.coroutineScope

/**
 * The condition-order requests of ConditionTriggeredOrderActivity: both take the order out of the
 * list through CancelConditionOrderLambda (cancelConditionOrders, errors shown there).
 */
object HttpRequestModel2 {
    suspend fun deleteOrder(activity: ConditionTriggeredOrderActivity, orderId: String): HttpResult<Any> = cancelOrder(activity, orderId)

    suspend fun cancelOrder(activity: ConditionTriggeredOrderActivity, orderId: String): HttpResult<Any> =
        coroutineScope { CancelConditionOrderLambda(activity, orderId, activity)(this) }
}
