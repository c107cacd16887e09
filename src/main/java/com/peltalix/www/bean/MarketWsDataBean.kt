package com.peltalix.www.bean

/**
 * A quote-socket push; data is the quote.
 */
class MarketWsDataBean(
    val data: QuoteBean = QuoteBean()
)
