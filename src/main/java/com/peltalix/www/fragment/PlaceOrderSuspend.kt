/*
 * Builds a limit-order request from an OrderEntity and sends it through cachingService. It updates
 * an existing order when the entity has an id and creates one otherwise. Any thrown error is
 * converted into an HttpResult, so every outcome goes through the same errorCode dispatch. That
 * dispatch shows login, error or message feedback, partly on the main dispatcher, and then returns
 * the result to the caller.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.github.brivelio.entities.OrderEntity
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ExceptionConverter
import http.cachingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FuturesKlineFragment.placeOrderSuspend(context: Context, entity: OrderEntity): HttpResult<Trade3003Bean> {
    var v: HttpResult<Trade3003Bean> = try {
        val map = HashMap<String, Any>()

        if (entity.id.isNotBlank()) {
            map["orderId"] = entity.id
        } else {
            // With no current exchange, an empty contract code is sent.
            map["contractId"] = currentExchange?.contractCode ?: ""
        }
        map["dealControlCondition"] = 2
        map["dealLossPoint"] = 0
        map["dealLossTriggerPrice"] = 0.00
        map["dealOrderType"] = "L"
        map["dealOrderVolume"] = 0
        map["dealProfitPoint"] = 0
        map["dealProfitTriggerPrice"] = 0
        map["dealTimeConditionType"] = "0"
        map["dealTriggerConditionType"] = "N"
        map["direction"] = entity.direction
        map["orderPrice"] = entity.price
        map["orderType"] = "L"
        map["timeConditionType"] = "0"
        // With lastPrice 100, an order price of 101 or 100 gives "1", and 99 gives "2".
        map["triggerCondition"] = if (entity.price >= lastPrice) {
            "1"
        } else {
            "2"
        }
        map["triggerConditionType"] = "N"
        map["triggerPrice"] = entity.price
        map["volume"] = ToastUtils.formatVolume(entity.volume)

        if (entity.id.isNotBlank()) {
            context.cachingService.updateOrder(map)
        } else {
            context.cachingService.createOrder(map)
        }
    } catch (tr: Throwable) {
        // The failure becomes a regular HttpResult, so its errorCode drives the same branches as a
        // server reply.
        ExceptionConverter.convert(context, tr).also {
            LogUtils.log("ApiCaller", tr.message)
        }
    }

    when (v.errorCode) {
        0 -> {}
        -1 -> {
            // These UI calls are switched onto the main dispatcher because the caller's context is
            // not known.
            withContext(Dispatchers.Main) { LaunchLoginScreen(context) }
        }
        500 -> {
            withContext(Dispatchers.Main) { ShowServerError() }
        }
        400 -> {
            withContext(Dispatchers.Main) { ShowParamError() }
        }
        504 -> {
            LogUtils.toast("断网中，没有网络缓存")
        }
        4001 -> {
            LogUtils.toast("网络连接超时或者网络连接不可达")
        }
        4002 -> {
            LogUtils.toastError("IO异常")
        }
        4000 -> {
            // The stored networkStatus is read with a default of 1, so an unset value still shows
            // the message.
            if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) { ShowResultMessage(v) }
            }
        }
        else -> {
            if (v.errorCode != 0) {
                val message = v.message
                // A result without a message produces no toast.
                if (message != null) {
                    withContext(Dispatchers.Main) { ShowMessageText(message) }
                }
            }
        }
    }
    // The result is returned whatever its error code, so callers must check errorCode themselves.
    return v
}
