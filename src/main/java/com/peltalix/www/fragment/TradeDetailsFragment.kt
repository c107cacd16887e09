/*
 * Shows the latest trades for one contract as a list of at most 20 entries, newest first, held in
 * the shared UserTradeCache.quoteList. The parent sets the contract, which clears that list when
 * it changes, and forwards market pushes, which are put at the front. The adapter is refreshed
 * right away when the page is visible and again in onResume.
 */
package com.peltalix.www.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseBindingFragment
import com.peltalix.www.R
import com.peltalix.www.adapter.TradeDetailsAdapter
import com.peltalix.www.app.UserTradeCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.databinding.FTradeDetailsBinding as TradeDetailsBinding
import com.peltalix.www.utils.ToastUtils

//成交明细
class TradeDetailsFragment(private val layoutId: Int = R.layout.j0) : BaseBindingFragment<TradeDetailsBinding>() {

    private var exchange: ExchangeBean? = null


    private val adapter: TradeDetailsAdapter by lazy { TradeDetailsAdapter(null) }

    private fun refreshList() {
        val list = UserTradeCache.quoteList
        adapter.setList(list)
    }

    /** 由父 Fragment 传入合约，合约变化时清空并刷新 */
    fun setExchange(bean: ExchangeBean?) {
        // When the codes are equal this does nothing, so the parent's repeated loadData calls do
        // not wipe the list.
        if (this.exchange?.contractCode != bean?.contractCode) {
            UserTradeCache.quoteList.clear()
            this.exchange = bean
            // 可见时立即刷新，否则由 onResume() 刷新
            if (isShown) {
                refreshList()
            } else {
                needRefresh = false
            }
        }
    }


    /** 由父 Fragment 转交行情推送 */
    fun onMarketData(item: MarketWsDataBean) {
        val bean = item.data ?: return
        // 只处理当前合约
        if (bean.cd != exchange?.contractCode) return
        // 最多保留 20 条
        val list = UserTradeCache.quoteList
        // Pushes without mk add nothing to the list.
        if (bean.mk != null) {
            // A list already at 20 loses its oldest entry before the insert (20 → 19 → 20), so a
            // full list stays at 20.
            if (list.size > 19) {
                list.removeLast()
            }
            list.add(0, bean)

            // 如果当前可见，立即刷新
            if (isShown) {
                refreshList()
            }
        }
    }

    /**
     * 每次界面重新可见时，刷新列表
     */
    override fun onResume() {
        super.onResume()
        refreshList()
    }

    override fun getLayoutId(): Int = layoutId


    override fun loadData() = Unit

    override fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(getAttachedContext())
        binding.rv.adapter = adapter
        ToastUtils.applyNonScroll(binding.rv)
    }

    override fun onStatusChanged(status: Int) = Unit
}
