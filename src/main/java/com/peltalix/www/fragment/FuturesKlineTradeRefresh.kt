/*
 * Resets the chart, waits 500 ms, then caches the returned conditional order for the current user
 * and closes the draw window.
 */
package com.peltalix.www.fragment

import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.ConditionalOrderCache
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3003Bean
import kotlinx.coroutines.delay

/**
 * 交易结果协程 — 重置图表并等待 500 毫秒后，将返回数据写入条件单缓存并关闭画线窗口
 */
suspend fun FuturesKlineFragment.TradeRefreshCoroutine(result: HttpResult<Trade3003Bean>) {
    resetChart()

    delay(500)

    // Null data stops here, after the reset and delay, so the cache and window stay unchanged.
    val data = result.data ?: return

    ConditionalOrderCache.upsertOrder(AppPreferences.userId, data)
    forwardCloseDrawWindow(false, "3003")
}
