/*
 * Passes each quote delivered by the quote throttle's listener to the kline fragment's update
 * method.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.utils.QuoteThrottle

/**
 * 报价回调 — 将收到的报价转发给页面更新
 */
class KlineQuoteCallback(private val fragment: FuturesKlineFragment) : QuoteThrottle.QuoteListener {
    override fun onQuote(quote: QuoteBean) {
        fragment.forwardUpdateQuote(quote)
    }
}
