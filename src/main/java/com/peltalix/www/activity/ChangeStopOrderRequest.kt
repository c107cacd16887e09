package com.peltalix.www.activity

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.app.StopProfitLossCache
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.call

/**
 * The changed stop of ChangeStopProfitLossActivity (updateStopProfitLossOrder): the order's id,
 * the lots and trigger price typed, the floating stop when it is on (stop-loss side only), the
 * validity; the side not edited, floating stop included, is sent as the order holds it (its row
 * shows one side only, and 0 would clear it). Errors are shown by [call].
 */
internal suspend fun stopOrderRequest(context: Context, trade: Trade3004Bean, activity: ChangeStopProfitLossActivity): HttpResult<Any> = call(context) {
    val params = JSONObject()
    params["orderId"] = trade.orderId
    params["latestPrice"] = activity.currentPrice
    params["timeConditionType"] = activity.timeCondition
    params["volume"] = activity.form.shoushu.text.toString()
    val order = StopProfitLossCache.getOrders().find { it.orderId == trade.orderId } ?: trade
    if (activity.stopMode == 0) {
        params["triggerProfitPrice"] = activity.form.price.text.toString()
        params["triggerLossPrice"] = order.triggerLossPrice
        params["floatLoss"] = order.floatLoss ?: 0
    } else {
        params["triggerProfitPrice"] = order.triggerProfitPrice
        params["triggerLossPrice"] = activity.form.price.text.toString()
        params["floatLoss"] = if (activity.floatLossEnabled) activity.form.fdzsTv.text.toString() else 0
    }
    ApiClient.getCachingService(context).updateStopProfitLossOrder(params)
}

/** The change was taken: back to the list, which follows from the 3004 push. */
internal fun onOrderSuccess(activity: ChangeStopProfitLossActivity) {
    activity.dismissProgressDialog()
    ToastUtils.showToast("修改成功")
    activity.finish()
}

internal fun onOrderFailure(activity: ChangeStopProfitLossActivity) = activity.dismissProgressDialog()
