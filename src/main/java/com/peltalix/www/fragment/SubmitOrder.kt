/*
 * Sends new profit and loss trigger prices for an order to the trade service and reacts to the
 * reply. The JSON body is built from the order, the quote and two Trade3004Bean objects, then
 * posted through the service for fragment.host. Any failure other than cancellation becomes an
 * HttpResult through ApiException.handle, so success and failure share one error-code dispatch
 * before the result is returned.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.github.brivelio.entities.OrderEntity
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.utils.LogUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun submitOrder(
    context: Context,
    tradeItem: OrderEntity,
    bean: QuoteBean,
    volume: Double?,
    trade: Trade3004Bean,
    isChangeTakeProfit: Boolean,
    takeProfitOrderBean: Trade3004Bean,
    fragment: DayLineFragment2,
): HttpResult<Any> {

    // The try expression yields either the service reply or the handled failure, so result is
    // always set.
    val result = try {

        // The order counts as a take-profit change only when priceTag equals that exact string;
        // every other tag takes the stop-loss branches.
        var isProfit = tradeItem.priceTag == "止盈"
        val key = JSONObject()
        key.put("orderId", tradeItem.id)
        key.put("latestPrice", bean.lp)
        key.put("timeConditionType", 2)
        // A null volume argument falls back to the order's own volume.
        key.put("volume", volume ?: tradeItem.volume)
        key.put("direction", tradeItem.direction)
        key.put("floatLoss", trade.floatLoss)
        // 卖出方向
        if (tradeItem.direction == "S") {
            // 设置止盈，当前最新价高于成交价时
            if (isProfit) {
                // Each branch fills both trigger fields, placing the order's price in one of them.
                // For example, direction "S" with a take-profit tag, price 100 and bean.lp 102
                // sends triggerProfitPrice 100 (or 0 when isChangeTakeProfit) and keeps
                // takeProfitOrderBean's triggerLossPrice. With bean.lp 98, it sends profit 0 and
                // loss 100.
                if (tradeItem.price < bean.lp) {
                    key.put(
                        "triggerProfitPrice",
                        if (isChangeTakeProfit) 0 else tradeItem.price
                    )
                    key.put(
                        "triggerLossPrice",
                        takeProfitOrderBean.triggerLossPrice
                    )
                } else {
                    // Here the price is at or above bean.lp, so it is sent as the loss trigger and
                    // the profit trigger is cleared to 0.
                    key.put(
                        "triggerProfitPrice",
                        0
                    )
                    key.put(
                        "triggerLossPrice",
                        tradeItem.price
                    )
                }
            } else {
                // 设置止损，当前最新价低于成交价时
                if (tradeItem.price > bean.lp) {
                    // This is a stop-loss with the price above bean.lp, so the existing profit
                    // trigger is kept and isChangeTakeProfit zeroes the loss trigger.
                    key.put(
                        "triggerProfitPrice",
                        takeProfitOrderBean.triggerProfitPrice
                    )
                    key.put(
                        "triggerLossPrice",
                        if (isChangeTakeProfit) 0 else tradeItem.price
                    )
                } else {
                    // The price is at or below bean.lp, so it is sent as the profit trigger and
                    // the loss trigger is 0.
                    key.put(
                        "triggerProfitPrice",
                        tradeItem.price
                    )
                    key.put(
                        "triggerLossPrice",
                        0
                    )
                }
            }
        } else {
            // Other directions mirror the "S" branch with the comparisons reversed: a take-profit
            // price above bean.lp keeps the profit slot.
            if (isProfit) {
                if (tradeItem.price > bean.lp) {
                    key.put(
                        "triggerProfitPrice",
                        if (isChangeTakeProfit) 0 else tradeItem.price
                    )
                    key.put(
                        "triggerLossPrice",
                        takeProfitOrderBean.triggerLossPrice
                    )
                } else {
                    key.put(
                        "triggerProfitPrice",
                        0
                    )
                    key.put(
                        "triggerLossPrice",
                        tradeItem.price
                    )
                }
            } else {
                if (tradeItem.price < bean.lp) {
                    key.put(
                        "triggerProfitPrice",
                        takeProfitOrderBean.triggerProfitPrice
                    )
                    key.put(
                        "triggerLossPrice",
                        if (isChangeTakeProfit) 0 else tradeItem.price
                    )
                } else {
                    key.put(
                        "triggerProfitPrice",
                        tradeItem.price
                    )
                    key.put(
                        "triggerLossPrice",
                        0
                    )
                }
            }
        }

        val service = ApiClient.getHostService(fragment.host)
        service.submitTrade(key)
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still stops, instead of being reported as an
        // API error.
        if (e is CancellationException) throw e
        val result = ApiException.handle(context, e)
        LogUtils.e("ApiCaller", e.message)
        result
    }

    // Code 0 skips all handling, and the result is returned unchanged.
    if (result.errorCode != 0) {
        when (result.errorCode) {
            -1 -> {
                withContext(Dispatchers.Main) { LaunchLoginScreen(context) }
            }
            400 -> {
                withContext(Dispatchers.Main) { ShowParamError() }
            }
            500 -> {
                withContext(Dispatchers.Main) { ShowServerError() }
            }
            4000 -> {
                // The message appears only when the stored networkStatus equals 1, which is also
                // the default when nothing is stored.
                val value = Hawk.get("networkStatus", 1)
                if (value == 1) {
                    withContext(Dispatchers.Main) { ShowResultMessage(result) }
                }
            }
            // Codes 4001, 4002 and 504 only write a log line and show nothing.
            4001 -> {
                LogUtils.w("网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.i("IO异常")
            }
            504 -> {
                LogUtils.w("断网中，没有网络缓存")
            }
            else -> {
                // Any other code shows result.message on the main dispatcher when it is not null.
                val message = result.message
                if (message != null) {
                    withContext(Dispatchers.Main) { ShowMessageText(message) }
                }
            }
        }
    }

    return result
}
