/*
 * Sends a request to modify an existing condition order, then reacts to the result by error code.
 * The JSON body comes from the order, the latest price and two trade beans. Which trigger field
 * the order's price fills depends on direction, take-profit or not, and which side of the latest
 * price it lies. Failures other than cancellation become an HttpResult through
 * ApiException.handle, so the same error-code switch covers server replies and local errors. UI
 * work in that switch runs on the main dispatcher.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent

import com.alibaba.fastjson.JSONObject
import com.github.brivelio.entities.OrderEntity
import com.orhanobut.hawk.Hawk
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils

import http.ApiClient
import http.ApiException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitOrderLambda(
  private val context: Context,
  private val order: OrderEntity,
  private val quote: QuoteBean,
  private val volume: Double?,
  private val trade: Trade3004Bean,
  private val isMarket: Boolean,
  private val tradeOther: Trade3004Bean,
  private val fragment: FuturesKlineFragment
) {
  suspend operator fun invoke(): HttpResult<Any> {
    val httpResponse: HttpResult<Any> = try {
      // Only an exact match of priceTag with this literal counts as take-profit; any other tag is
      // treated as a stop-loss.
      val isTakeProfit = order.priceTag == "止盈"
      val param = JSONObject().apply {
        put("orderId", order.id)
        put("latestPrice", quote.lp)
        put("timeConditionType", 2)
        // A null volume argument falls back to the order's own volume.
        put("volume", volume ?: order.volume)
        put("direction", order.direction)
        put("floatLoss", trade.floatLoss)
        // The order's price fills one trigger, the other side comes from tradeOther or is cleared to 0
        when (order.direction) {
          "S" -> {
            if (isTakeProfit) {
              // Example: with lp 100 and price 95, triggerProfitPrice is 95 (0 if market) and the
              // loss trigger from tradeOther is kept; with price 105, the price becomes the loss
              // trigger and the profit trigger is 0.
              if (order.price < quote.lp) {
                put("triggerProfitPrice", if (isMarket) 0 else order.price)
                put("triggerLossPrice", tradeOther.triggerLossPrice)
              } else {
                put("triggerProfitPrice", 0)
                put("triggerLossPrice", order.price)
              }
            } else {
              if (order.price > quote.lp) {
                put("triggerProfitPrice", tradeOther.triggerProfitPrice)
                put("triggerLossPrice", if (isMarket) 0 else order.price)
              } else {
                put("triggerProfitPrice", order.price)
                put("triggerLossPrice", 0)
              }
            }
          }
          else -> {
            if (isTakeProfit) {
              // For a buy the comparisons flip: a take-profit above the latest price stays a
              // profit trigger, and one at or below it becomes the loss trigger.
              if (order.price > quote.lp) {
                put("triggerProfitPrice", if (isMarket) 0 else order.price)
                put("triggerLossPrice", tradeOther.triggerLossPrice)
              } else {
                put("triggerProfitPrice", 0)
                put("triggerLossPrice", order.price)
              }
            } else {
              if (order.price < quote.lp) {
                put("triggerProfitPrice", tradeOther.triggerProfitPrice)
                put("triggerLossPrice", if (isMarket) 0 else order.price)
              } else {
                put("triggerProfitPrice", order.price)
                put("triggerLossPrice", 0)
              }
            }
          }
        }
      }
      // The service uses the fragment's context, while error handling and navigation use the
      // constructor's context.
      val cachingService = ApiClient.getCachingService(fragment.context)
      cachingService.modifyConditionOrder(param)
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still cancels and is not reported as an API
        // error.
        if (e is CancellationException) throw e
      val handle = ApiException.handle(context, e)
      LogUtils.log("ApiCaller", e.message)
      handle
    }
    // Code 0 means success and needs no reaction.
    when (httpResponse.errorCode) {
      0 -> {
      }
      4000 -> {
        // The stored status defaults to 1 when it is unset, so the toast shows unless another
        // status was saved.
        val networkStatus: Int? = Hawk.get("networkStatus", 1)
        if (networkStatus == 1) {
          withContext(Dispatchers.Main) { ToastUtils.showToast(httpResponse.message) }
        }
      }
      4001 -> LogUtils.warn("网络连接超时或者网络连接不可达")
      4002 -> LogUtils.error("IO异常")
      -1 -> withContext(Dispatchers.Main) {
        // For -1, the same screen choice as OpenLoginLambda is made, here on the main dispatcher.
        if (AppSettings.isFingerprintLogin && (AppPreferences.getLoginCache()?.size != 0)) {
          context.startActivity(Intent(context, FingerprintLoginActivity::class.java))
        } else {
          context.startActivity(Intent(context, LoginActivity::class.java))
        }
      }
      400 -> withContext(Dispatchers.Main) { ToastUtils.showToast("param error") }
      500 -> withContext(Dispatchers.Main) { ToastUtils.showToast("server error") }
      504 -> LogUtils.warn("断网中，没有网络缓存")
      else -> {
        // Any other code shows a toast only when the message is non-null.
        httpResponse.message?.let {
          withContext(Dispatchers.Main) { ToastUtils.showToast(it) }
        }
      }
    }
    // The response is returned whatever its code, so callers can check errorCode themselves.
    return httpResponse
  }
}
