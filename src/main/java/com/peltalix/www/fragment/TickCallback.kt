/*
 * Starts a new tick accumulation period: resets the fragment's start timestamp and delta from the
 * cached quote, then appends a chart entity at the given timestamp.
 */
package com.peltalix.www.fragment

import com.peltalix.www.app.QuoteCache

/**
 * 逐笔累计周期回调 — 清空逐笔集合，用当前报价生成并追加一根 Tick 实体
 */
class TickCallback(private val fragment: FuturesKlineFragment) : (Long) -> Unit {
    override fun invoke(timestamp: Long) {
        println("清空逐笔集合，重新累计")

        val code = fragment.currentExchange?.contractCode ?: ""
        // If there is no cached quote, nothing is reset or appended.
        val quote = QuoteCache.getQuote(code)?.data ?: return

        fragment.setInitialTs(quote.ts)
        fragment.setAccumulatedDelta(0.0)

        fragment.getBinding().chart.appendRightKEntities(timestamp, quote.lp, fragment.getSmoothedValue())
        fragment.forwardTimestamp(timestamp)
    }
}
