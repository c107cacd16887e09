/*
 * Builds a request map from an OrderEntity and sends it through the caching API service. The
 * request modifies an existing order when the entity has an id and places a new order otherwise. A
 * thrown error is turned into an HttpResult by ApiException and logged. Non-zero error codes then
 * lead to screen changes, toasts or log lines. The result is returned to the caller whatever its
 * code.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.github.brivelio.entities.OrderEntity
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DayLineFragment2.placeOrderCall(context: Context, entity: OrderEntity): HttpResult<Trade3003Bean> {

    val result: HttpResult<Trade3003Bean> = try {
        val map = HashMap<String, Any>()
        // A non-blank id names the order to change; otherwise the contract code comes from the
        // fragment's exchange bean.
        if (entity.id.isNotBlank())
            map["orderId"] = entity.id
        else {
            map["contractId"] = this.getExchangeBean()?.contractCode ?: ""
        }
        // These fixed values go into every request and do not depend on the entity.
        map["dealControlCondition"] = 2
        map["dealLossPoint"] = 0
        map["dealLossTriggerPrice"] = 0.0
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
        // "1" when the order price is at or above the last price, otherwise "2"
        map["triggerCondition"] =
            if (entity.price >= lastPrice) "1" else "2"
        map["triggerConditionType"] = "N"
        // The trigger price equals the order price. For example, a price of 10.5 with lastPrice
        // 10.0 gives triggerCondition "1".
        map["triggerPrice"] = entity.price
        // Volume is sent in the form ToastUtils.formatNumber returns, not as the raw entity value.
        map["volume"] = ToastUtils.formatNumber(entity.volume)

        // An existing order id means the order is modified, otherwise a new one is placed
        if (entity.id.isNotBlank())
            ApiClient.getCachingService(hostContext)
                .modifyOrder(map) else
            ApiClient.getCachingService(hostContext)
                .placeOrder(map)
    } catch (t: Throwable) {
        // Failures become a result instead of propagating, so the error-code handling below also
        // covers thrown errors.
        ApiException.handleException(context, t).also {
            LogUtils.logWithTag("ApiCaller", t.message)
        }
    }
    if (result.errorCode == 0) {

    } else {
        when (result.errorCode) {
            -1 -> {//跳转到登录页面
                // Screen changes and toasts are switched to the main thread because this suspend
                // function may run elsewhere.
                withContext(Dispatchers.Main) {
                    LaunchLoginScreen(context)
                }
            }
            400 -> withContext(Dispatchers.Main) {
                ShowParamError()
            }
            500 -> withContext(Dispatchers.Main) {
                ShowServerError()
            }
            504 -> {//Gateway Time-out
                LogUtils.logInfo("断网中，没有网络缓存")
            }
            4000 -> {
                // The message is shown only when the stored networkStatus is 1, which is also the
                // default when nothing is stored.
                val status = Hawk.get("networkStatus", 1)
                if (status != null && status == 1)
                    withContext(Dispatchers.Main) {
                        ShowResultMessage(result)
                    }
            }
            4001 -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.logError("IO异常")
            }
            else -> {
                if (result.errorCode != 0) {
                    // Any other code shows the result's message, and nothing is shown when that
                    // message is null.
                    result.message?.let {
                        withContext(Dispatchers.Main){
                            ShowMessageText(it)
                        }
                    }
                }
            }
        }
    }
    return result
}
