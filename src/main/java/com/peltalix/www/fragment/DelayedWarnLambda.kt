/*
 * Waits 500 ms, then on the main dispatcher syncs chart warnings with a warning list: a list with
 * entries re-applies existing warnings at the contract's tick size, and an empty list adds a
 * default warning.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.WarningBean
import com.peltalix.www.utils.ContractUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedWarnLambda(private val v:List<WarningBean>, private val w:FuturesKlineFragment) {
    suspend fun invoke():Unit {
        delay(500L)
        withContext(Dispatchers.Main) {
            if (v.isNotEmpty()) {
                // 列表不为空，更新预警
                w.bindView.chart.modifyWarn(ContractUtils.getTickSize(w.currentExchange?.contractCode))
            } else {
                // 列表为空，添加默认预警
                w.bindView.chart.addWarn(tickSize = ContractUtils.getTickSize(w.currentExchange?.contractCode))
            }
        }
    }
}
