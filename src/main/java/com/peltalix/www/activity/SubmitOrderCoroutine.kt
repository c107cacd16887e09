/*
 * Submits a condition order for a ConditionOrderActivity and returns the server's HttpResult. It
 * reads the inputs from the activity's ConditionPopWindow binding, writes a TradeLogBean entry to
 * TradeLogCache, and then builds the request map. It calls modifyConditionOrder when orderId is
 * non-blank and addConditionOrder otherwise. Any failure other than cancellation becomes an
 * HttpResult through ApiException.handleException. The result's errorCode then selects a reaction:
 * a UI action run on Dispatchers.Main, or a log line.
 */
package com.peltalix.www.activity

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.app.SingleContractCache
import com.peltalix.www.app.TradeLogCache
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.bean.TradeLogBean
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.LogUtils
import http.ApiClient
import http.ApiException
import java.math.BigDecimal
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//调用是在coroutine 中调用的
private fun getConditionPopWindowOf(a: ConditionOrderActivity) = ConditionOrderActivity.getConditionPopWindowOf(a)
private fun com.peltalix.www.popwindow.ConditionPopWindow.getBinding() = binding

/**
 * Must be called from a coroutine. The returned value is either the API response or the result
 * built from a caught exception, and the error-code reactions run before it is returned.
 */
internal suspend fun ConditionOrderActivity.submitOrder (context: Context,orderId:String): HttpResult<Trade3003Bean> {
    var retValue: HttpResult<Trade3003Bean>
    // The try is used as an expression, so retValue takes the value of its last line: the service
    // call result, or the handled-exception result from the catch.
    retValue = try {
        val map = hashMapOf<String, Any>()
        var tradeLogBean = TradeLogBean.LogBean(6)
        tradeLogBean.productType="ML_COMMODITY_TYPE_FUTURES"
        tradeLogBean.account= AppPreferences.getLoginName()
        // quantity selects the price mode. For 0 and 1 the log records the raw trigger-price text.
        // For 2 the logged price is the trigger price offset by tickSize times the product's
        // overPrice.
        when (quantity) {
            0 -> {
                tradeLogBean.tradePrice = getConditionPopWindowOf(this).getBinding().etTriggerPrice.text.toString()
            }
            1 -> {
                tradeLogBean.tradePrice = getConditionPopWindowOf(this).getBinding().etTriggerPrice.text.toString()
            }
            2 -> {
                // The exchange bean is looked up with contractCode plus "0" as the key. If it is
                // missing, an empty productCode is passed to ProductIndexCache.
                val tempCode =
                        SingleContractCache.getExchange(this.contractCode + "0")?.productCode
                                ?: ""
                val indexBean = ProductIndexCache.getProductIndex(tempCode)
                if (getConditionPopWindowOf(this).direction == 1) {
                    //买入
                    val bean = SingleContractCache.getExchange(this.contractCode + "0")
                    if (bean != null) {
                        val price: BigDecimal =
                                BigDecimal(getConditionPopWindowOf(this).getBinding().etTriggerPrice.text.toString())
                        val offset = BigDecimal(bean.tickSize)
                        // Buy direction adds the offset. For example, trigger "100.5", tickSize
                        // "0.5" and overPrice 2 give 100.5 + 1.0 = 101.5, logged as "101.5". If
                        // the bean is null, tradePrice stays unset. Empty or non-numeric text
                        // makes BigDecimal throw, and the catch below handles it.
                        tradeLogBean.tradePrice = (price.add(
                                (offset.multiply(
                                        BigDecimal.valueOf(indexBean.overPrice.toLong()))
                                )

                                )
                                ).toDouble().toString()
                    }
                } else {
                    //卖出
                    val bean = SingleContractCache.getExchange(this.contractCode + "0")
                    if (bean != null) {
                        val price: BigDecimal =
                                BigDecimal(getConditionPopWindowOf(this).getBinding().etTriggerPrice.text.toString())
                        val offset = BigDecimal(bean.tickSize)
                        // Sell direction subtracts the same offset: 100.5 − 0.5×2 = 99.5.
                        tradeLogBean.tradePrice = (price.subtract(
                                (offset.multiply(
                                        BigDecimal.valueOf(indexBean.overPrice.toLong()))
                                )

                        )
                                ).toDouble().toString()
                    }
                }
            }
        }
        tradeLogBean.priceType ="市价"
        tradeLogBean.triggerPrice=getConditionPopWindowOf(this).getBinding().etTriggerPrice.text.toString()
        tradeLogBean.direction = if (getConditionPopWindowOf(this).direction == 1) "买入" else "卖出"
        tradeLogBean.contractCode=contractCode
        tradeLogBean.volume= getConditionPopWindowOf(this).getBinding().etVolume.text.toString()
        tradeLogBean.conditionType= if (getConditionPopWindowOf(this).timeConditionType == 0) "当前工作日" else "永久有效"
        tradeLogBean.stopProfit =getConditionPopWindowOf(this).getBinding().etStopProfit.text.toString()
        tradeLogBean.stopLoss =getConditionPopWindowOf(this).getBinding().etStopLoss.text.toString()
        tradeLogBean.time = DateUtils.getTimeString()
        // A non-blank orderId marks an edit, so the map carries orderId. Otherwise it carries
        // contractId for a new order, and the service call at the end follows the same test.
        if (orderId.isNotBlank()){
            tradeLogBean.content = "修改条件单:"
            map["orderId"] = orderId
        }else{
            tradeLogBean.content = "添加条件单:"
            map["contractId"] = contractCode
        }
        val log = TradeLogBean(DateUtils.getDateString(), tradeLogBean)
        // The log entry is stored before the request is sent, so it is recorded even when the
        // request fails.
        TradeLogCache.addLog(AppPreferences.getLoginName(),log)
        map["dealControlCondition"] = 2
        map["dealLossPoint"] = 0
        map["dealLossTriggerPrice"] = getConditionPopWindowOf(this).getBinding().etStopLoss.text.toString()
        map["dealOrderType"] = "M"
        map["dealOrderVolume"] = getConditionPopWindowOf(this).getBinding().etVolume.text.toString()
        map["dealProfitPoint"] = 0
        map["dealProfitTriggerPrice"] = getConditionPopWindowOf(this).getBinding().etStopProfit.text.toString()
        // The UI value 0 maps to 0, and any other value maps to 2. timeConditionType below uses
        // the same mapping.
        map["dealTimeConditionType"] =
                if (getConditionPopWindowOf(this).timeConditionType == 0) 0 else 2
        map["dealTriggerConditionType"] = getConditionPopWindowOf(this).getDealTriggerConditionType()
        map["direction"] = if (getConditionPopWindowOf(this).direction == 1) "B" else "S"
        // The request price follows the same quantity rule as the log. 0 sends 0, 1 sends the
        // trigger text, and 2 sends the offset price as a Double. Any other quantity leaves
        // orderPrice out of the map.
        when (quantity) {
            0 -> {
                map["orderPrice"] = 0
            }
            1 -> {
                map["orderPrice"] = getConditionPopWindowOf(this).getBinding().etTriggerPrice.text.toString()
            }
            2 -> {
                val tempCode =
                        SingleContractCache.getExchange(this.contractCode + "0")?.productCode
                                ?: ""
                val indexBean = ProductIndexCache.getProductIndex(tempCode)
                if (getConditionPopWindowOf(this).direction == 1) {
                    //买入
                    val bean = SingleContractCache.getExchange(this.contractCode + "0")
                    if (bean != null) {
                        val price =
                                BigDecimal(getConditionPopWindowOf(this).getBinding().etTriggerPrice.text.toString())
                        val offset = BigDecimal(bean.tickSize)
                        map["orderPrice"] = price.add(
                                (offset.multiply(BigDecimal.valueOf(indexBean.overPrice.toLong())))).toDouble()
                    }
                } else {
                    //卖出
                    val bean = SingleContractCache.getExchange(this.contractCode + "0")
                    if (bean != null) {
                        val price =
                                BigDecimal(getConditionPopWindowOf(this).getBinding().etTriggerPrice.text.toString())
                        val offset = BigDecimal(bean.tickSize)
                        map["orderPrice"] = price.subtract(
                                (offset.multiply(BigDecimal.valueOf(indexBean.overPrice.toLong())))).toDouble()
                    }
                }
            }
        }
        //市价或其它
        map["orderType"] = if (quantity == 0) "M" else "L"
        map["timeConditionType"] =
                if (getConditionPopWindowOf(this).timeConditionType == 0) 0 else 2
        map["triggerCondition"] = getConditionPopWindowOf(this).priceCompare
        map["triggerConditionType"] = getConditionPopWindowOf(this).orderCode
        map["triggerPrice"] = getConditionPopWindowOf(this).getBinding().etTriggerPrice.text.toString()
        map["volume"] = getConditionPopWindowOf(this).getBinding().etVolume.text.toString()
        // This if/else is the try's final expression, so its result becomes retValue.
        if (orderId.isNotBlank()) {
            val result = ApiClient.getCachingService(this).modifyConditionOrder(map)
            result
        } else {
            val result = ApiClient.getCachingService(this).addConditionOrder(map)
            result
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine stops normally instead of being turned into an
        // error result.
        if (e is CancellationException) throw e
        //错误处理
        val result = ApiException.handleException(context, e)
        LogUtils.logTagged("ApiCaller", e.message)
        result
    }

    // Reaction by code: 0 does nothing; -1 goes to login; 500 and 400 show toasts; 4000 may show
    // the result message; 4001, 4002 and 504 only log; any other code shows the server message.
    when (retValue.errorCode) {
        0 -> {

        }
        -1 -> {
            // UI work is moved to the main dispatcher because this function may run on a
            // background one.
            withContext(Dispatchers.Main) {
                navigateToLogin(context)
            }
        }
        500 -> {
            withContext(Dispatchers.Main) {
                ServerErrorToast()
            }
        }
        400 -> {
            withContext(Dispatchers.Main) {
                ParamErrorToast()
            }
        }
        4001 -> {
            LogUtils.logWarn("网络连接超时或者网络连接不可达")
        }
        4000 -> {
            // The default is 1, so the message is shown when networkStatus is 1 or was never
            // stored.
            val result: Int? = Hawk.get("networkStatus", 1)
            if (result == 1) {
                withContext(Dispatchers.Main) {
                    showHttpResultMessage(retValue)
                }
            }
        }
        4002 -> {
            LogUtils.logError("IO异常")
        }
        504 -> {
            LogUtils.logWarn("断网中，没有网络缓存")
        }
        else -> {
            // The 0 case is matched above, so this check holds for every code that reaches here. A
            // message is shown only when it is non-null.
            if (retValue.errorCode != 0) {
                if (retValue.message != null)
                    withContext(Dispatchers.Main) {
                        retValue.message?.let { showMessage(it) }
                    }
            }
        }
    }
    // The same result is returned whichever branch ran, so callers can still check errorCode
    // themselves.
    return retValue
}
