/*
 * Forwards each quote that QuoteThrottle delivers to DayLineFragment.updateLatest.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.utils.QuoteThrottle

class QuoteCallback(private val fragment: DayLineFragment) : QuoteThrottle.QuoteListener {
    override fun onQuote(quote: QuoteBean) {
        // 交给 DayLineFragment 处理行情
        fragment.updateLatest(quote)
    }
}
