/*
 * Supplies up to six trading pages to a ViewPager2 hosted inside a fragment, with a page count the
 * caller can change. Positions 1 to 3 get a fresh fragment on every `createFragment` call.
 * Positions 0 and 4, and 5 or above, are backed by tracked instances that `refreshAll`,
 * `setExchange` and `pushMarketData` also drive directly. Those instances are resolved first from
 * the host's child fragment manager, so commands reach the fragment the pager has actually
 * attached, and only then from a lazily built fallback.
 */
package com.peltalix.www.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.peltalix.www.base.FragmentFactory
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.fragment.DayLineFragment
import com.peltalix.www.fragment.EntrustFragment
import com.peltalix.www.fragment.EntrustFragment2
import com.peltalix.www.fragment.FuturesPositionFragment
import com.peltalix.www.fragment.KlineFragment
import com.peltalix.www.fragment.UserTradeDetailFragment

class TradeStateAdapter(fragment: Fragment, private var pageCount: Int) :
    FragmentStateAdapter(fragment) {

    /**
     * FragmentStateAdapter(Fragment) adds its pages to this child manager, which is why the
     * lookups below search it.
     */
    private val hostFragmentManager = fragment.childFragmentManager

    private val dayLineFragmentLazy = lazy {
        FragmentFactory.newClassInstance(DayLineFragment::class.java) as DayLineFragment
    }
    private val klineFragmentLazy = lazy {
        FragmentFactory.newClassInstance(KlineFragment::class.java) as KlineFragment
    }
    private val positionFragmentLazy = lazy {
        FragmentFactory.newClassInstance(FuturesPositionFragment::class.java)
            as FuturesPositionFragment
    }

    /**
     * ViewPager2 tags each page "f" plus its item id, and with the default ids that id is the
     * position, so "f4" is the page at position 4. If that page is not attached yet, the lazy
     * instance is used; that instance is the same object `createFragment` later returns for
     * position 4, so both paths meet on one fragment.
     */
    private val dayLineFragment: DayLineFragment
        get() = hostFragmentManager.findFragmentByTag("f4") as? DayLineFragment
            ?: dayLineFragmentLazy.value
    private val klineFragment: KlineFragment
        get() = hostFragmentManager.findFragmentByTag("f5") as? KlineFragment
            ?: klineFragmentLazy.value
    private val positionFragment: FuturesPositionFragment
        get() = hostFragmentManager.findFragmentByTag("f0") as? FuturesPositionFragment
            ?: positionFragmentLazy.value

    /**
     * Calling any of these getters before the pager has attached the page builds the lazy
     * fallback. With a page count of 4, the day-line and K-line pages are still created and
     * refreshed even though they are never shown.
     */
    fun refreshAll() {
        dayLineFragment.reload()
        klineFragment.refreshChart()
        positionFragment.onVisible()
    }

    fun setExchange(e: ExchangeBean?) {
        dayLineFragment.setExchangeBean(e)
        klineFragment.setExchange(e)
    }

    /**
     * This stores the new count only; `getItemCount` reports it the next time ViewPager2 asks.
     */
    fun setPageCount(count: Int) {
        pageCount = count
    }

    fun getPageCountValue(): Int = pageCount

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                val bundle = Bundle()
                bundle.putInt("index", position)
                // Arguments are set on the shared instance on every call, but always with the same
                // index 0, so repeated calls leave it unchanged.
                positionFragment.arguments = bundle
                positionFragment
            }
            1 -> {
                val bundle = Bundle()
                bundle.putInt("index", position)
                val entrustFragment = FragmentFactory.newClassInstance(EntrustFragment2::class.java) as EntrustFragment2
                entrustFragment.arguments = bundle
                entrustFragment
            }
            2 -> {
                val bundle = Bundle()
                bundle.putInt("index", position)
                val fragment = FragmentFactory.newClassInstance(EntrustFragment::class.java) as EntrustFragment
                fragment.arguments = bundle
                fragment
            }
            // Unlike the other branches, the result is not cast, so it keeps the type
            // `newClassInstance` returns.
            3 -> {
                val bundle = Bundle()
                bundle.putInt("index", position)
                val classInstance =
                    FragmentFactory.newClassInstance(UserTradeDetailFragment::class.java)
                classInstance.arguments = bundle
                classInstance
            }
            4 -> {
                val bundle = Bundle()
                bundle.putInt("index", position)
                dayLineFragment.arguments = bundle
                dayLineFragment
            }
            else -> {
                val bundle = Bundle()
                bundle.putInt("index", position)
                klineFragment.arguments = bundle
                klineFragment
            }
        }
    }

    override fun getItemCount(): Int {
        return pageCount
    }

    /**
     * `t` may be null and is passed on unchecked; each receiving page decides how to handle null.
     */
    fun pushMarketData(t: MarketWsDataBean?) {
        positionFragment.onQuoteUpdate(t)
        dayLineFragment.setRealData(t)
        klineFragment.onMarketData(t)
    }
}
