/*
 * Binds each ExchangeBean's exchangeName into a row and colors the row by whether its position
 * equals selectedPosition. The owner sets selectedPosition and must rebind rows for the highlight
 * to move, because convert reads it only while binding.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.databinding.ItemIndexOverPriceLeftBinding

class OverPriceIndexLeftAdapter(list: MutableList<ExchangeBean>?) :
    BaseQuickAdapter<ExchangeBean, BaseDataBindingHolder<ItemIndexOverPriceLeftBinding>>(
        R.layout.item_over_price_index_left, list
    ) {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseDataBindingHolder<ItemIndexOverPriceLeftBinding>, item: ExchangeBean) {

        holder.dataBinding?.apply {
            textViewExchangeName.text = item.exchangeName
            if (selectedPosition == getItemPosition(item)) {
                textViewExchangeName.setBackgroundColor(context.getColor(R.color.item_selected))
            } else {
                textViewExchangeName.setBackgroundColor(context.getColor(R.color.item_unselected))
            }
        }
    }
}
