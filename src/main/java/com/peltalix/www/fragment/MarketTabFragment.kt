/*
 * Hosts a two-page, tab-driven pager for one contract and hands that contract and its live market
 * pushes to the quote page and the trade-detail page. The parent calls setExchange, which stores
 * the contract and, once the view exists, runs loadData to pass it to whichever pages already
 * exist. Pages created later get it through the attach listener set up in initView. onMarketData
 * drops pushes for other contracts and forwards the rest to the same two pages, found by their
 * "f"-plus-position tags.
 */
package com.peltalix.www.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment
import com.peltalix.www.R
import com.peltalix.www.adapter.PankouDetailPagerAdapter
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.databinding.MarketTabBinding
import com.peltalix.www.utils.ToastUtils
import tablayout.OnTabSelectListener
import java.util.ArrayList

class MarketTabFragment(private val layoutId: Int = R.layout.c0) : BaseBindingFragment<MarketTabBinding>() {


    /**
     * Current contract, read again on every loadData so that a page attaching later gets the
     * latest value.
     */
    private var exchange: ExchangeBean? = null

    fun refresh() {
    }

    /** 由父页面传入合约，视图已创建时分发给子 Fragment */
    fun setExchange(bean: ExchangeBean?) {
        this.exchange = bean
        if (isViewCreated) {          // 首次 onCreateView 之前不要触发
            loadData()
        }
    }

    /** 将当前合约的行情推送分发给子 Fragment */
    fun onMarketData(item: MarketWsDataBean) {
        val bean = item.data ?: return
        // Pushes whose cd differs from the stored contract code are ignored, so the pages only see
        // data for the contract on screen.
        if (bean.cd != exchange?.contractCode) return

        // 第一页
        val quoteFrag = childFragmentManager.findFragmentByTag(("f" + 0))
        if(quoteFrag is QuoteFragment){
            quoteFrag.onMarketData(item)
        }
        // 第二页：成交明细
        val tradeDetailsFrag = childFragmentManager.findFragmentByTag(("f" + 1))
        if(tradeDetailsFrag is TradeDetailsFragment){
            tradeDetailsFrag.onMarketData(item)
        }
    }


    override fun getLayoutId(): Int = layoutId

    /**
     * A page that has not been created yet has no fragment under its tag and is skipped here; it
     * picks up the contract when it attaches.
     */
    override fun loadData() {
        // 按 tag 取子 Fragment
        val quoteFrag = childFragmentManager.findFragmentByTag(("f" + 0))
        if(quoteFrag is QuoteFragment){
            quoteFrag.setExchange(exchange)
        }
        // 第二页：成交明细
        val tradeDetailsFrag = childFragmentManager.findFragmentByTag(("f" + 1))
        if(tradeDetailsFrag is TradeDetailsFragment){
            tradeDetailsFrag.setExchange(exchange)
        }
    }

    override fun initView() {
        // 1) 禁止 ViewPager 过度滚动
        binding.viewPager.getChildAt(0)?.let { child ->
            if (child is RecyclerView) {
                child.overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        // 2) Tab & ViewPager 绑定
        val tabTitles: ArrayList<String> = arrayListOf(
            ToastUtils.getString(getAttachedContext(), R.string.h1),
            ToastUtils.getString(getAttachedContext(),R.string.A)
        )
        val pagerAdapter = PankouDetailPagerAdapter(this, tabTitles)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager, tabTitles)
        binding.viewPager.currentItem = 0
        // With two titles the limit is 2, so both pages stay alive and keep receiving pushes while
        // hidden.
        binding.viewPager.offscreenPageLimit = tabTitles.size

        // 3) Tab 回调中切换 ViewPager
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }
        })

        // 4) 禁用手动滑动
        binding.viewPager.isUserInputEnabled = false
        // Pages are created after this view; each hands its contract on as it attaches.
        childFragmentManager.addFragmentOnAttachListener { _, _ -> loadData() }
    }

    override fun onStatusChanged(status: Int) = Unit
}
