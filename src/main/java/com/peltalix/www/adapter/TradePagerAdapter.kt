package com.peltalix.www.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter as o_2
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.MarketWsDataBean
//charts: import com.peltalix.www.fragment.DayLineFragment2
//charts: import com.peltalix.www.fragment.FuturesKlineFragment
import com.peltalix.www.fragment.MarketTabFragment
import com.peltalix.www.fragment.TradeFragment

/**
 * Holds one instance of each of four pages and forwards exchange, period, display toggles and
 * market data to them.
 */
class TradePagerAdapter(fm: FragmentManager) : o_2(fm, 1) {

    /**
     * Built on first access; setExchange or pushMarketData creates all four pages, even ones not
     * yet shown.
     */
    private val firstFragmentLazy = lazy { MarketTabFragment() }
    //charts: private val secondFragmentLazy = lazy { DayLineFragment2() }
    //charts: private val thirdFragmentLazy = lazy { FuturesKlineFragment() }
    private val fourthFragmentLazy = lazy { TradeFragment() }

    private val firstFragment: MarketTabFragment by firstFragmentLazy
    //charts: private val secondFragment: DayLineFragment2 by secondFragmentLazy
    //charts: private val thirdFragment: FuturesKlineFragment by thirdFragmentLazy
    // Pages 1 and 2 (timeline, K-line) come with branch charts; until then they are empty pages.
    private val secondFragment: Fragment by lazy { Fragment() }
    private val thirdFragment: Fragment by lazy { Fragment() }
    private val fourthFragment: TradeFragment by fourthFragmentLazy

    private var currentExchange: ExchangeBean? = null

    // 页面数量
    override fun getCount(): Int {
        // Fixed at four; must stay in step with the branches in v and refreshPage.
        return 4
    }

    // 按位置返回页面
    override fun getItem(position: Int): Fragment {
        // Position 1 and any index outside 0..3 map to secondFragment; every call returns the same
        // instance.
        return when (position) {
            0 -> firstFragment
            2 -> thirdFragment
            3 -> fourthFragment
            else -> secondFragment
        }
    }

    fun setExchange(e: ExchangeBean?) {
        currentExchange = e
        firstFragment.setExchange(e)
        //charts: secondFragment.changeContract(e)
        //charts: thirdFragment.setExchange(e)
        fourthFragment.setExchange(e)
    }

    /**
     * Only the third page takes the period here; setPeriod reaches only the fourth.
     */
    fun applyPeriod(period: KlinePeriodBean) {
        //charts: thirdFragment.setPeriod(period)
    }

    fun setPeriod(period: KlinePeriodBean) {
        fourthFragment.setKlinePeriod(period)
    }

    /**
     * A null position is forwarded unchanged to both pages.
     */
    fun setRefreshParams(enabled: Boolean, position: Int? = null) {
        //charts: secondFragment.setDrawToolShown(enabled, position)
        //charts: thirdFragment.setIndicatorVisible(enabled, position)
    }

    fun setAutoRefresh(enabled: Boolean) {
        //charts: secondFragment.toggleAnalysisDraw(enabled)
        //charts: thirdFragment.toggleAnalysis(enabled)
    }

    fun setRealtimeUpdate(enabled: Boolean) {
        //charts: secondFragment.toggleEntrustWindow(enabled)
        //charts: thirdFragment.toggleEntrust(enabled)
    }

    fun setDepthVisible(enabled: Boolean) {
        //charts: secondFragment.toggleStopWindow(enabled)
        //charts: thirdFragment.toggleStopLoss(enabled)
    }

    fun setTickerVisible(enabled: Boolean) {
        //charts: secondFragment.toggleWarningWindow(enabled)
        //charts: thirdFragment.toggleWarning(enabled)
    }

    fun refreshPage(position: Int) {
        when (position) {
            0 -> firstFragment.refresh()
            2 -> Unit //charts: thirdFragment.reloadChart()
            3 -> fourthFragment.refreshPages()
            else -> Unit //charts: secondFragment.refreshKLines()
        }
    }

    fun pushMarketData(item: MarketWsDataBean) {
        firstFragment.onMarketData(item)
        //charts: secondFragment.onMarketData(item)
        //charts: thirdFragment.onMarketData(item)
        fourthFragment.onMarketUpdate(item)
    }
}
