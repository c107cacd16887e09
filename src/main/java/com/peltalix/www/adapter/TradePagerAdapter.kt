/*
 * Holds four fixed trading pages for a classic ViewPager and fans commands out to them. Each page
 * is a single lazily built instance, and `getItem` returns that same instance every time. The
 * public setters forward one state change to the pages that care about it. Market data, exchange
 * changes and refreshes go to the pages in order from first to fourth; display toggles go only to
 * the second and third pages.
 */
package com.peltalix.www.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.fragment.DayLineFragment2
import com.peltalix.www.fragment.FuturesKlineFragment
import com.peltalix.www.fragment.MarketTabFragment
import com.peltalix.www.fragment.TradeFragment

/**
 * The value 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page in
 * view is moved to the resumed state.
 */
class TradePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {

    /**
     * A Lazy wrapper per page keeps construction deferred until first use. Calls such as
     * `setExchange` or `pushMarketData` touch all four pages, so they build every page even if it
     * has never been shown.
     */
    private val firstFragmentLazy = lazy { MarketTabFragment() }
    private val secondFragmentLazy = lazy { DayLineFragment2() }
    private val thirdFragmentLazy = lazy { FuturesKlineFragment() }
    private val fourthFragmentLazy = lazy { TradeFragment() }

    private val firstFragment: MarketTabFragment by firstFragmentLazy
    private val secondFragment: DayLineFragment2 by secondFragmentLazy
    private val thirdFragment: FuturesKlineFragment by thirdFragmentLazy
    private val fourthFragment: TradeFragment by fourthFragmentLazy

    /**
     * Written by `setExchange` but not read anywhere in this class.
     */
    private var currentExchange: ExchangeBean? = null

    // 页面数量
    override fun getCount(): Int {
        return 4
    }

    // 按位置返回页面
    override fun getItem(position: Int): Fragment {
        // Position 1, and any position outside 0, 2 and 3, falls through to the second page.
        return when (position) {
            0 -> firstFragment
            2 -> thirdFragment
            3 -> fourthFragment
            else -> secondFragment
        }
    }

    /**
     * One exchange fans out to all four pages; the second page receives it through
     * `changeContract` instead of a `setExchange` method.
     */
    fun setExchange(e: ExchangeBean?) {
        currentExchange = e
        firstFragment.setExchange(e)
        secondFragment.changeContract(e)
        thirdFragment.setExchange(e)
        fourthFragment.setExchange(e)
    }

    /**
     * `applyPeriod` reaches only the third page, while `setPeriod` reaches only the fourth,
     * through a differently named call.
     */
    fun applyPeriod(period: KlinePeriodBean) {
        thirdFragment.setPeriod(period)
    }

    fun setPeriod(period: KlinePeriodBean) {
        fourthFragment.setKlinePeriod(period)
    }

    /**
     * `position` defaults to null and is passed unchanged to both chart pages.
     */
    fun setRefreshParams(enabled: Boolean, position: Int? = null) {
        secondFragment.setDrawToolShown(enabled, position)
        thirdFragment.setIndicatorVisible(enabled, position)
    }

    fun setAutoRefresh(enabled: Boolean) {
        secondFragment.toggleAnalysisDraw(enabled)
        thirdFragment.toggleAnalysis(enabled)
    }

    fun setRealtimeUpdate(enabled: Boolean) {
        secondFragment.toggleEntrustWindow(enabled)
        thirdFragment.toggleEntrust(enabled)
    }

    fun setDepthVisible(enabled: Boolean) {
        secondFragment.toggleStopWindow(enabled)
        thirdFragment.toggleStopLoss(enabled)
    }

    fun setTickerVisible(enabled: Boolean) {
        secondFragment.toggleWarningWindow(enabled)
        thirdFragment.toggleWarning(enabled)
    }

    /**
     * Uses the same mapping as `getItem`, so refreshing position 1, or any unknown position,
     * reloads the second page's K-lines.
     */
    fun refreshPage(position: Int) {
        when (position) {
            0 -> firstFragment.refresh()
            2 -> thirdFragment.reloadChart()
            3 -> fourthFragment.refreshPages()
            else -> secondFragment.refreshKLines()
        }
    }

    /**
     * The fourth page takes the same item through `onMarketUpdate`, not `onMarketData`.
     */
    fun pushMarketData(item: MarketWsDataBean) {
        firstFragment.onMarketData(item)
        secondFragment.onMarketData(item)
        thirdFragment.onMarketData(item)
        fourthFragment.onMarketUpdate(item)
    }
}
