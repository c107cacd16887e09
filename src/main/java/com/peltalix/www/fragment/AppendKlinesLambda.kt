package com.peltalix.www.fragment

import com.github.brivelio.entities.KEntity
import com.peltalix.www.app.QuoteCache

/**
 * The first page of a period has arrived: it replaces the bars (or, without `refresh`, adds the
 * newer ones), live quotes are drawn from now on and the lines are redrawn.
 */
internal fun AppendKlinesLambda(fragment: KlineFragment, list: List<KEntity>, refresh: Boolean) {
    val code = fragment.exchange?.contractCode ?: ""
    val quote = QuoteCache.getQuote(code)?.data
    val chart = fragment.binding.klineView
    chart.initConfig(quote?.py ?: chart.mPrecision, fragment.period.type)
    if (refresh) chart.setKEntities(list, 0.0, code) else chart.appendRightKEntities(list)
    fragment.chartReady = true
    fragment.refreshPanels(null)
    quote?.let { fragment.updateLatestQuote(it) }
}
