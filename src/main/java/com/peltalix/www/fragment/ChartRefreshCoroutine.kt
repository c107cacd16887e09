/*
 * Resets the kline fragment's chart from a coroutine.
 */
package com.peltalix.www.fragment

/**
 * 图表刷新协程 — 重置图表
 */
suspend fun FuturesKlineFragment.ChartRefreshCoroutine() {
    resetChart()
}
