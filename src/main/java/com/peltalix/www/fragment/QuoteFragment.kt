/*
 * Shows order-book and daily price fields for one contract, read from QuoteCache by the contract
 * code of the exchange passed to setExchange. initData binds once; after that, onMarketData only
 * schedules refreshTask on the latest-price view, throttled around a 200 ms window. The task
 * re-reads the cache instead of using the event's payload, so the cache must already hold the new
 * quote. bindQuote writes each field, showing "--" for zero, and setPriceColor tints prices
 * against the pre-settle price.
 */
package com.peltalix.www.fragment

import android.widget.TextView
import base.BaseBindingFragment
import com.peltalix.www.R
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.databinding.FPankouBinding as QuoteBinding
import com.peltalix.www.utils.ToastUtils

class QuoteFragment(private val layoutId: Int = R.layout.g0) : BaseBindingFragment<QuoteBinding>() {

    /**
     * Null until setExchange is called; until then the cache is queried with an empty contract
     * code.
     */
    private var exchange: ExchangeBean? = null
    /**
     * Assigned in init because it is a val with no initializer; the same instance is posted and
     * removed, so removeCallbacks can find a queued run.
     */
    private val refreshTask: Runnable
    /**
     * Time of the last immediate refresh in System.currentTimeMillis units; delayed runs do not
     * update it.
     */
    private var lastRefreshTime = 0L

    init {

        refreshTask = Runnable {
            val contractId = exchange?.contractCode ?: ""
            val quote = QuoteCache.getQuote(contractId)
            if (quote != null) {
                quote.data?.let { bindQuote(it) }
            }
        }
    }

    override fun initData() {
        val contractId = exchange?.contractCode ?: ""
        val quote = QuoteCache.getQuote(contractId)
        if (quote != null) {
            quote.data?.let { bindQuote(it) }
        }
    }

    /**
     * A zero field is treated as missing and shown as "--"; prices are formatted with quote.py,
     * volumes without it.
     */
    private fun bindQuote(quote: QuoteBean) {
        binding.sellPrice.text =
            if (quote.ap1 == 0.0) "--" else ToastUtils.Formats.formatPrice(quote.ap1, quote.py)
        binding.sellVolume.text =
            if (quote.as1 == 0.0) "--" else ToastUtils.Formats.formatVolume(quote.as1)
        binding.buyPrice.text =
            if (quote.bp1 == 0.0) "--" else ToastUtils.Formats.formatPrice(quote.bp1, quote.py)
        binding.buyVolume.text =
            if (quote.bs1 == 0.0) "--" else ToastUtils.Formats.formatVolume(quote.bs1)
        binding.latestPrice.text =
            if (quote.lp == 0.0) "--" else ToastUtils.Formats.formatPrice(quote.lp, quote.py)
        binding.chg.text =
            if (quote.cvl == 0.0) "--" else ToastUtils.Formats.formatPrice(quote.cvl, quote.py)
        binding.open.text =
            if (quote.op == 0.0) "--" else ToastUtils.Formats.formatPrice(quote.op, quote.py)
        binding.high.text =
            if (quote.hp == 0.0) "--" else ToastUtils.Formats.formatPrice(quote.hp, quote.py)
        binding.preClosePrice.text =
            if (quote.pclp == 0.0) "--" else ToastUtils.Formats.formatPrice(quote.pclp, quote.py)
        binding.preSettlePrice.text =
            if (quote.pslp == 0.0) "--" else ToastUtils.Formats.formatPrice(quote.pslp, quote.py)
        binding.low.text =
            if (quote.lop == 0.0) "--" else ToastUtils.Formats.formatPrice(quote.lop, quote.py)
        binding.totalVolume.text =
            if (quote.ts == 0.0) "--" else ToastUtils.Formats.formatVolume(quote.ts)
        binding.openInterest.text =
            if (quote.tr == 0.0) "--" else ToastUtils.Formats.formatVolume(quote.tr)
        binding.zt.text =
            if (quote.lup == 0.0) "--" else ToastUtils.Formats.formatPrice(quote.lup, quote.py)
        binding.dt.text =
            if (quote.ldp == 0.0) "--" else ToastUtils.Formats.formatPrice(quote.ldp, quote.py)
        binding.settlePrice.text =
            if (quote.ls == 0.0) "--" else ToastUtils.Formats.formatVolume(quote.ls)

        // Change is compared with 0.0, so its sign picks the colour; the other prices are compared
        // with pslp, e.g. lp 101 against pslp 100 takes the R.color.Y branch.
        setPriceColor(binding.sellPrice, quote.ap1, quote.pslp)
        setPriceColor(binding.buyPrice, quote.bp1, quote.pslp)
        setPriceColor(binding.latestPrice, quote.lp, quote.pslp)
        setPriceColor(binding.open, quote.op, quote.pslp)
        setPriceColor(binding.high, quote.hp, quote.pslp)
        setPriceColor(binding.low, quote.lop, quote.pslp)
        setPriceColor(binding.chg, quote.cvl, 0.0)
        setPriceColor(binding.dt, quote.ldp, quote.pslp)
        setPriceColor(binding.zt, quote.lup, quote.pslp)
    }

    /**
     * A three-way comparison picks one of three colour resources; if either side is NaN, no branch
     * matches and the previous colour stays.
     */
    private fun setPriceColor(textView: TextView, price: Double, preSettlePrice: Double) {
        if (preSettlePrice > price) {
            textView.setTextColor(mContext.getColor(R.color.R))
        } else if (preSettlePrice < price) {
            textView.setTextColor(mContext.getColor(R.color.Y))
        } else if (preSettlePrice == price) {
            textView.setTextColor(mContext.getColor(R.color.f0))
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun initView() {}

    override fun onStatusChanged(newState: Int) {}

    fun setExchange(exchange: ExchangeBean?) {
        this.exchange = exchange
        // While the fragment is hidden, the base class's needsRefresh flag is cleared; nothing is
        // rebound here.
        if (!this.isVisibleToUser) {
            this.needsRefresh = false
        }
    }

    fun onMarketData(item: MarketWsDataBean) {
        val data = item.data
        if (data != null) {
            // Updates arriving while the fragment is hidden are dropped, as is any item whose data
            // is null.
            if (this.isVisibleToUser) {
                val currentTime = System.currentTimeMillis()
                // E.g. updates at t, t+100 and t+250 ms: the first refreshes at once, the second
                // queues a run for t+300, and the third refreshes at once because 250 > 200, while
                // the run queued for t+300 still fires.
                if (currentTime - lastRefreshTime > 200) {
                    // 距离上次刷新已超过200ms，立即刷新
                    this.lastRefreshTime = currentTime
                    binding.latestPrice.post(refreshTask)
                } else {
                    // 否则取消已排队的刷新，200ms后再刷新
                    binding.latestPrice.removeCallbacks(refreshTask)
                    binding.latestPrice.postDelayed(refreshTask, 200)
                }
            }
        }
    }

}
