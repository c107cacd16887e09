/*
 * Lists exchange entries at the bottom of the market page, putting each productName into a single
 * text view.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.databinding.SimpleTextViewBinding

/**
 * 行情页 底部列表 适配器
 */
class MarketBottomListAdapter(data: MutableList<ExchangeBean>?) :
    BaseQuickAdapter<ExchangeBean, BaseDataBindingHolder<SimpleTextViewBinding>>(
        R.layout.item_market_bottom_list,
        data
    ) {

    override fun convert(holder: BaseDataBindingHolder<SimpleTextViewBinding>, item: ExchangeBean) {
        holder.dataBinding?.let {
            // productName is the only field of ExchangeBean shown in the row.
            it.textView.text = item.productName
        }
    }
}
