/*
 * When invoked with a formatted time, restarts the fragment's accumulation from the cached quote
 * of its current contract: it resets timeStamp and totalTime, appends a chart point, then calls
 * countTimeLeft.
 */
package com.peltalix.www.fragment

import com.peltalix.www.app.QuoteCache

/**
 * 清空逐笔集合后，用当前合约的缓存行情重置首次时间戳与累计值，并向图表追加一点。
 */
class MinuteQuoteLambda(private val fragment: DayLineFragment) : (Long) -> Unit {

    override fun invoke(formatted: Long) {
        System.out.println("清空逐笔集合，重新累计")
        // 检查行情bean数据是否为空
        val exchangeBean: String = fragment.exchangeBean?.contractCode ?: ""
        // If no quote is cached for the contract, or it has no data, nothing is reset or drawn.
        QuoteCache.getQuote(exchangeBean)
            ?.apply {
                this.data?.let { quoteData ->
                    // 当前行情的时间戳为首次时间戳
                    fragment.timeStamp = quoteData.ts
                    fragment.totalTime = 0.0
                    fragment.binding.chart.appendRightKEntities(
                        formatted,
                        quoteData.lp,
                        fragment.avg
                    )
                    fragment.countTimeLeft(formatted)
                }
            }
    }

}
