/*
 * Binds market rows, each an ExchangeBean, to the text_pair layout. The name cells come from the
 * exchange that SingleContractCache holds for the contract, and the price cell and two figure
 * cells come from the quote that QuoteCache holds. firstColumnType and secondColumnType choose
 * which quote figure each figure cell shows, and they are read at every bind. The full convert
 * draws the name and the quote, while the payload convert, run for R.id.payload_quote, redraws
 * only the quote cells by the same rules.
 */
package com.peltalix.www.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.SingleContractCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.databinding.TextPairBinding
import com.peltalix.www.utils.Formats

class MarketListAdapter(data: MutableList<ExchangeBean>?) :
    BaseQuickAdapter<ExchangeBean, BaseDataBindingHolder<TextPairBinding>>(
        R.layout.text_pair,
        data
    ) {

    /**
     * Picks what appCompatTextView1 shows: 0 is crt through formatChangeRate, 1 is cvl through
     * formatPrice with py, 2 is ts and 3 is tr through formatAmount. Only 0 to 3 set the cell's
     * text, and only 0 and 1 get the rise or fall colour.
     */
    var firstColumnType = 0
    /**
     * Picks what appCompatTextView3 shows, in another order: 0 is ts, 1 is tr, 2 is crt and 3 is
     * cvl. Only 0 to 3 set the text, and only 2 and 3 get the rise or fall colour, so in both
     * columns those colours go to crt and cvl only.
     */
    var secondColumnType = 0

    /** The setter forms the market list calls. */
    @JvmName("setFirstColumnTypeFun") fun setFirstColumnType(type: Int) { firstColumnType = type }
    /**
     * The JvmName gives each function a JVM name apart from the setter that the var already
     * generates with the same signature, which would otherwise clash. Neither setter rebinds, so
     * visible rows show a new column only once they are bound again.
     */
    @JvmName("setSecondColumnTypeFun") fun setSecondColumnType(type: Int) { secondColumnType = type }

    /**
     * For column types 0 to 3, every path through this method sets the text and the visibility or
     * colour of each cell it touches, so a recycled holder shows nothing left over from its
     * previous row.
     */
    override fun convert(
        holder: BaseDataBindingHolder<TextPairBinding>,
        item: ExchangeBean
    ) {
        val dataBinding = holder.dataBinding
        // With no binding on the holder, nothing is drawn.
        if (dataBinding != null) {
            // The cache key is the contract code with isMainConnection appended as text. Code AB
            // with isMainConnection 1 reads key AB1, and the same code with 0 reads AB0.
            val exchange = SingleContractCache.getExchange(item.contractCode + item.isMainConnection)
            // With no cached exchange, the name shows "--" and textView1 is hidden, so a reused
            // holder never keeps the previous contract's name.
            if (exchange != null) {
                // This is checked before isMain, so an exchange with both flags at 1 shows the
                // productName plus the main_connection string, with textView1 hidden.
                if (exchange.isMainConnection == 1) {
                    dataBinding.textView1.visibility = View.GONE
                    dataBinding.textView2.text = "${exchange.productName}${context.getString(R.string.main_connection)}"
                } else {
                    // isMain 1 shows textView1 next to the contractName, and any other value hides
                    // it.
                    if (exchange.isMain == 1) {
                        dataBinding.textView1.visibility = View.VISIBLE
                        dataBinding.textView2.text = exchange.contractName
                    } else {
                        dataBinding.textView2.text = exchange.contractName
                        dataBinding.textView1.visibility = View.GONE
                    }
                }
            } else {
                dataBinding.textView1.visibility = View.GONE
                dataBinding.textView2.text = "--"
            }
            // Quotes are keyed by contract code alone, unlike the exchange lookup above, so rows
            // that differ only in isMainConnection read the same quote. A null code looks up ?.
            val quote = QuoteCache.getQuote(item.contractCode ?: "?")
            val quotesBean = quote?.data
            if (quotesBean != null) {
                // An lp of exactly 0.0 makes the price cell show -- instead of a formatted zero.
                if (quotesBean.lp==0.0){
                    dataBinding.appCompatTextView2.text="--"
                }else{
                    dataBinding.appCompatTextView2.text = Formats.formatPrice(quotesBean.lp, quotesBean.py)
                }
                // Every figure cell keeps one zero rule: a zero figure prints 0 when lp is nonzero
                // and -- when lp is also 0.0. So crt 0.0 with lp 12.5 prints 0, and crt 0.0 with
                // lp 0.0 prints --. A nonzero figure is formatted whatever lp is.
                when (firstColumnType) {
                    0 -> {
                        if (quotesBean.crt==0.0){
                            if (quotesBean.lp==0.0){
                                dataBinding.appCompatTextView1.text="--"
                            }else{
                                dataBinding.appCompatTextView1.text = "0"
                            }
                        }else{
                            dataBinding.appCompatTextView1.text = Formats.formatChangeRate(quotesBean.crt)
                        }
                    }

                    // cvl is formatted with the quote's py, the same argument the price cell uses.
                    1 -> {
                        if (quotesBean.cvl==0.0){
                            if (quotesBean.lp==0.0){
                                dataBinding.appCompatTextView1.text="--"
                            }else{
                                dataBinding.appCompatTextView1.text = "0"
                            }
                        }else{
                            dataBinding.appCompatTextView1.text =
                                Formats.formatPrice(quotesBean.cvl, quotesBean.py)
                        }
                    }

                    // ts goes through formatAmount without py, unlike the price-based figures.
                    2 -> {
                        if (quotesBean.ts==0.0){
                            if (quotesBean.lp==0.0){
                                dataBinding.appCompatTextView1.text="--"
                            }else{
                                dataBinding.appCompatTextView1.text = "0"
                            }
                        }else{
                            dataBinding.appCompatTextView1.text = Formats.formatAmount(quotesBean.ts)
                        }
                    }

                    3 -> {
                        if (quotesBean.tr==0.0){
                            if (quotesBean.lp==0.0){
                                dataBinding.appCompatTextView1.text="--"
                            }else{
                                dataBinding.appCompatTextView1.text = "0"
                            }
                        }else{
                            dataBinding.appCompatTextView1.text = Formats.formatAmount(quotesBean.tr)
                        }
                    }
                }
                // The same zero rule as the first column applies here, written to
                // appCompatTextView3.
                when (secondColumnType) {
                    0 -> {
                        if (quotesBean.ts==0.0){
                            if (quotesBean.lp==0.0){
                                dataBinding.appCompatTextView3.text="--"
                            }else{
                                dataBinding.appCompatTextView3.text = "0"
                            }
                        }else{
                            dataBinding.appCompatTextView3.text = Formats.formatAmount(quotesBean.ts)
                        }
                    }

                    1 -> {
                        if (quotesBean.tr==0.0){
                            if (quotesBean.lp==0.0){
                                dataBinding.appCompatTextView3.text="--"
                            }else{
                                dataBinding.appCompatTextView3.text = "0"
                            }
                        }else{
                            dataBinding.appCompatTextView3.text = Formats.formatAmount(quotesBean.tr)
                        }
                    }

                    2 -> {
                        if (quotesBean.crt==0.0){
                            if (quotesBean.lp==0.0){
                                dataBinding.appCompatTextView3.text="--"
                            }else{
                                dataBinding.appCompatTextView3.text = "0"
                            }
                        }else{
                            dataBinding.appCompatTextView3.text = Formats.formatChangeRate(quotesBean.crt)
                        }
                    }

                    3 -> {
                        if (quotesBean.cvl==0.0){
                            if (quotesBean.lp==0.0){
                                dataBinding.appCompatTextView3.text="--"
                            }else{
                                dataBinding.appCompatTextView3.text = "0"
                            }
                        }else{
                            dataBinding.appCompatTextView3.text =
                                Formats.formatPrice(quotesBean.cvl, quotesBean.py)
                        }
                    }
                }
                // The sign of crt alone sets the colours: above 0 gives quote_rise, below 0 gives
                // quote_fall, and exactly 0 gives text_primary. This applies to the price cell and
                // to a figure cell showing crt or cvl, while a cell showing ts or tr stays
                // text_secondary. For example, crt -0.4 with firstColumnType 2 paints the price in
                // quote_fall and appCompatTextView1 in text_secondary.
                if (quotesBean.crt > 0){
                    dataBinding.appCompatTextView2.setTextColor(context.getColor(R.color.quote_rise))
                    when (firstColumnType) {
                        0, 1 -> dataBinding.appCompatTextView1.setTextColor(context.getColor(R.color.quote_rise))
                        else -> dataBinding.appCompatTextView1.setTextColor(context.getColor(R.color.text_secondary))
                    }
                    when (secondColumnType) {
                        2, 3 -> dataBinding.appCompatTextView3.setTextColor(context.getColor(R.color.quote_rise))
                        else -> dataBinding.appCompatTextView3.setTextColor(context.getColor(R.color.text_secondary))
                    }
                }else if (quotesBean.crt < 0){
                    dataBinding.appCompatTextView2.setTextColor(context.getColor(R.color.quote_fall))
                    when (firstColumnType) {
                        0, 1 -> dataBinding.appCompatTextView1.setTextColor(context.getColor(R.color.quote_fall))
                        else -> dataBinding.appCompatTextView1.setTextColor(context.getColor(R.color.text_secondary))
                    }
                    when (secondColumnType) {
                        2, 3 -> dataBinding.appCompatTextView3.setTextColor(context.getColor(R.color.quote_fall))
                        else -> dataBinding.appCompatTextView3.setTextColor(context.getColor(R.color.text_secondary))
                    }
                }else{
                    dataBinding.appCompatTextView2.setTextColor(context.getColor(R.color.text_primary))
                    when (firstColumnType) {
                        0, 1 -> dataBinding.appCompatTextView1.setTextColor(context.getColor(R.color.text_primary))
                        else -> dataBinding.appCompatTextView1.setTextColor(context.getColor(R.color.text_secondary))
                    }
                    when (secondColumnType) {
                        2, 3 -> dataBinding.appCompatTextView3.setTextColor(context.getColor(R.color.text_primary))
                        else -> dataBinding.appCompatTextView3.setTextColor(context.getColor(R.color.text_secondary))
                    }
                }
            }else{
                // Without a quote, all three cells read -- in text_hint; the name cells were
                // already set above.
                dataBinding.appCompatTextView2.text = "--"
                dataBinding.appCompatTextView1.text = "--"
                dataBinding.appCompatTextView3.text = "--"
                dataBinding.appCompatTextView2.setTextColor(context.getColor(R.color.text_hint))
                dataBinding.appCompatTextView1.setTextColor(context.getColor(R.color.text_hint))
                dataBinding.appCompatTextView3.setTextColor(context.getColor(R.color.text_hint))
            }
        }
    }

    /**
     * Partial bind for R.id.payload_quote: it repaints the price and figure cells from the current
     * quote and leaves the name cells alone. It repeats the full bind's column mapping, zero rule
     * and colour rule, so a change to any of them has to be made in both methods.
     */
    override fun convert(
        holder: BaseDataBindingHolder<TextPairBinding>,
        item: ExchangeBean,
        payloads: List<Any>
    ) {
        // The base convert runs first, then each payload in the list is handled in order.
        super.convert(holder, item, payloads)
        val dataBinding = holder.dataBinding
        // Each payload is checked on its own. Any other payload value is ignored, and the same
        // payload twice repaints the same values.
        payloads.forEach {
            when (it) {
                R.id.payload_quote -> {
                    // The quote is read from QuoteCache at bind time, not from the payload, so the
                    // cells show whatever the cache holds when this runs.
                    val data = QuoteCache.getQuote(item.contractCode ?: "?")?.data

                    // With no quote or no binding, the cells keep their previous text and colours.
                    // The full bind instead writes -- in text_hint.
                    if (data != null && dataBinding!=null) {
                        // As in the full bind, an lp of 0.0 prints --.
                        if (data.lp==0.0){
                            dataBinding.appCompatTextView2.text="--"
                        }else{
                            dataBinding.appCompatTextView2.text = Formats.formatPrice(data.lp, data.py)
                        }
                        when (firstColumnType) {
                            0 -> {
                                if (data.crt==0.0){
                                    if (data.lp==0.0){
                                        dataBinding.appCompatTextView1.text="--"
                                    }else{
                                        dataBinding.appCompatTextView1.text = "0"
                                    }
                                }else{
                                    dataBinding.appCompatTextView1.text = Formats.formatChangeRate(data.crt)
                                }
                            }

                            1 -> {
                                if (data.cvl==0.0){
                                    if (data.lp==0.0){
                                        dataBinding.appCompatTextView1.text="--"
                                    }else{
                                        dataBinding.appCompatTextView1.text = "0"
                                    }
                                }else{
                                    dataBinding.appCompatTextView1.text =
                                        Formats.formatPrice(data.cvl, data.py)
                                }
                            }

                            2 -> {
                                if (data.ts==0.0){
                                    if (data.lp==0.0){
                                        dataBinding.appCompatTextView1.text="--"
                                    }else{
                                        dataBinding.appCompatTextView1.text = "0"
                                    }
                                }else{
                                    dataBinding.appCompatTextView1.text = Formats.formatAmount(data.ts)
                                }
                            }

                            3 -> {
                                if (data.tr==0.0){
                                    if (data.lp==0.0){
                                        dataBinding.appCompatTextView1.text="--"
                                    }else{
                                        dataBinding.appCompatTextView1.text = "0"
                                    }
                                }else{
                                    dataBinding.appCompatTextView1.text = Formats.formatAmount(data.tr)
                                }
                            }
                        }
                        // The second-column mapping is as listed on secondColumnType, with the
                        // same zero rule.
                        when (secondColumnType) {
                            0 -> {
                                if (data.ts==0.0){
                                    if (data.lp==0.0){
                                        dataBinding.appCompatTextView3.text="--"
                                    }else{
                                        dataBinding.appCompatTextView3.text = "0"
                                    }
                                }else{
                                    dataBinding.appCompatTextView3.text = Formats.formatAmount(data.ts)
                                }
                            }

                            1 -> {
                                if (data.tr==0.0){
                                    if (data.lp==0.0){
                                        dataBinding.appCompatTextView3.text="--"
                                    }else{
                                        dataBinding.appCompatTextView3.text = "0"
                                    }
                                }else{
                                    dataBinding.appCompatTextView3.text = Formats.formatAmount(data.tr)
                                }
                            }

                            2 -> {
                                if (data.crt==0.0){
                                    if (data.lp==0.0){
                                        dataBinding.appCompatTextView3.text="--"
                                    }else{
                                        dataBinding.appCompatTextView3.text = "0"
                                    }
                                }else{
                                    dataBinding.appCompatTextView3.text = Formats.formatChangeRate(data.crt)
                                }
                            }

                            3 -> {
                                if (data.cvl==0.0){
                                    if (data.lp==0.0){
                                        dataBinding.appCompatTextView3.text="--"
                                    }else{
                                        dataBinding.appCompatTextView3.text = "0"
                                    }
                                }else{
                                    dataBinding.appCompatTextView3.text =
                                        Formats.formatPrice(data.cvl, data.py)
                                }
                            }
                        }
                        // The colour rule is the same as in the full bind and is keyed on the sign
                        // of crt; crt of exactly 0.0 takes text_primary.
                        if (data.crt > 0 ){
                            dataBinding.appCompatTextView2.setTextColor(context.getColor(R.color.quote_rise))
                            when (firstColumnType) {
                                0, 1 -> dataBinding.appCompatTextView1.setTextColor(context.getColor(R.color.quote_rise))
                                else -> dataBinding.appCompatTextView1.setTextColor(context.getColor(R.color.text_secondary))
                            }
                            when (secondColumnType) {
                                2, 3 -> dataBinding.appCompatTextView3.setTextColor(context.getColor(R.color.quote_rise))
                                else -> dataBinding.appCompatTextView3.setTextColor(context.getColor(R.color.text_secondary))
                            }
                        }else if (data.crt < 0) {
                            dataBinding.appCompatTextView2.setTextColor(context.getColor(R.color.quote_fall))
                            when (firstColumnType) {
                                0, 1 -> dataBinding.appCompatTextView1.setTextColor(context.getColor(R.color.quote_fall))
                                else -> dataBinding.appCompatTextView1.setTextColor(context.getColor(R.color.text_secondary))
                            }
                            when (secondColumnType) {
                                2, 3 -> dataBinding.appCompatTextView3.setTextColor(context.getColor(R.color.quote_fall))
                                else -> dataBinding.appCompatTextView3.setTextColor(context.getColor(R.color.text_secondary))
                            }
                        }else{
                            dataBinding.appCompatTextView2.setTextColor(context.getColor(R.color.text_primary))
                            when (firstColumnType) {
                                0, 1 -> dataBinding.appCompatTextView1.setTextColor(context.getColor(R.color.text_primary))
                                else -> dataBinding.appCompatTextView1.setTextColor(context.getColor(R.color.text_secondary))
                            }
                            when (secondColumnType) {
                                2, 3 -> dataBinding.appCompatTextView3.setTextColor(context.getColor(R.color.text_primary))
                                else -> dataBinding.appCompatTextView3.setTextColor(context.getColor(R.color.text_secondary))
                            }
                        }
                    }
                }
            }
        }
    }
}
