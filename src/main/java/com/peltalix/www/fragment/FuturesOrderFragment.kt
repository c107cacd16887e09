/*
 * Puts a tab strip over a view pager of TradeStateAdapter pages. The parent pushes the exchange,
 * market data, refreshes and K-line period through here. The exchange is kept in a field and
 * reaches the adapter at once only after the view exists; otherwise initView hands it over. Other
 * pushes made before the view exists are dropped.
 */
package com.peltalix.www.fragment

import base.BaseBindingFragment
import com.peltalix.www.R
import com.peltalix.www.adapter.TradeStateAdapter
import com.peltalix.www.app.PositionCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.databinding.MarketTabBinding
import tablayout.OnTabSelectListener

/**
 * The lower half of the trading page: tabs over [TradeStateAdapter]'s pages (positions, working
 * entrusts, today's entrusts, today's fills, the compact timeline and K-line).
 */
class FuturesOrderFragment(private val layoutId: Int = R.layout.market_tab) : BaseBindingFragment<MarketTabBinding>() {

    private var exchange: ExchangeBean? = null
    /**
     * The page count comes from TITLES, so each tab lines up with one page.
     */
    private val stateAdapter by lazy { TradeStateAdapter(this, TITLES.size) }

    /** The position row the user selected in the positions list, -1 for none. */
    var selectedPosition = -1
        private set

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        val titles = ArrayList(TITLES.map { getString(it) })
        binding.viewPager.adapter = stateAdapter
        // The limit equals the tab count, so every page is built and kept rather than rebuilt when
        // its tab returns.
        binding.viewPager.offscreenPageLimit = titles.size
        // Swiping is off, so pages change only through onTabSelect.
        binding.viewPager.isUserInputEnabled = false
        binding.tabLayout.setViewPager(binding.viewPager, titles)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
        // Applies an exchange that setExchange stored before the view existed, since setExchange
        // skips the adapter until then.
        stateAdapter.setExchange(exchange)
    }

    override fun onStatusChanged(status: Int) = Unit

    fun selectPosition(index: Int) {
        selectedPosition = index
    }

    fun setExchange(e: ExchangeBean?) {
        exchange = e
        if (isViewCreated) stateAdapter.setExchange(e)
    }

    fun setKlinePeriod(period: KlinePeriodBean) {
        // Only KlineFragment pages already attached to this fragment get the period; if none are
        // attached, the call does nothing.
        childFragmentManager.fragments.filterIsInstance<KlineFragment>().forEach { it.setPeriod(period) }
    }

    fun refreshPages() {
        if (isViewCreated) stateAdapter.refreshAll()
    }

    fun pushMarketData(item: MarketWsDataBean) {
        // Quotes arriving before the view exists are dropped, not queued.
        if (isViewCreated) stateAdapter.pushMarketData(item)
    }

    /** The side ("B"/"S") of the first open position in this contract, null when none is held. */
    fun heldDirection(contractCode: String?): String? =
        PositionCache.getPositions().firstOrNull { it.contractCode == contractCode && it.volume.toDouble() != 0.0 }?.direction

    companion object {
        private val TITLES = listOf(
            R.string.detail_tab_position, R.string.detail_tab_working, R.string.detail_tab_entrust, R.string.detail_tab_fills,
            R.string.detail_tab_timeline, R.string.detail_tab_kline
        )
    }
}
