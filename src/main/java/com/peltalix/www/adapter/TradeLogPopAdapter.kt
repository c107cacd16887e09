/*
 * Binds each trade-log date entry into a single-label row, writing only the entry's date text.
 * Nothing is written when the row has no data binding.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.TradeLogBean
import com.peltalix.www.databinding.LabelTextBinding

class TradeLogPopAdapter constructor(data: MutableList<TradeLogBean.DateBean>?) :
    BaseQuickAdapter<TradeLogBean.DateBean, BaseDataBindingHolder<LabelTextBinding>>(
        R.layout.T0, data
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<LabelTextBinding>,
        item: TradeLogBean.DateBean
    ) {
        holder.dataBinding?.apply {
            this.labelText.text = item.date
        }
    }
}
