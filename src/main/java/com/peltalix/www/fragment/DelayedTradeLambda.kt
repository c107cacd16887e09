/*
 * Waits 500 ms, then on the main dispatcher refreshes the fragment's chart from a trade list: a
 * list with entries adjusts existing limit orders, and an empty list adds a default one-lot order
 * with an empty tag.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.utils.ContractUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedTradeLambda(private val v:List<Trade3003Bean>, private val w:FuturesKlineFragment) {
    suspend fun invoke():Unit {
        delay(500L)
        withContext(Dispatchers.Main) {
            if (v.isNotEmpty()) {
                // 列表不为空，更新限价单
                w.bindView.chart.modifyLimit(tickSize = ContractUtils.getTickSize(w.currentExchange?.contractCode))
            } else {
                // 列表为空，添加默认订单
                w.bindView.chart.addOrder(priceTag = "", volume = 1.0, tickSize = ContractUtils.getTickSize(w.currentExchange?.contractCode))
            }
        }
    }
}
