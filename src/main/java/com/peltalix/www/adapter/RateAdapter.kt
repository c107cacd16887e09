/*
 * Fills each currency row with the currency name, its code and its exchange rate exactly as the
 * bean holds them, with no formatting; a null binding leaves the row unchanged.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.RateBean
import com.peltalix.www.databinding.ItemRateBinding

class RateAdapter (data: MutableList<RateBean>?) :
    BaseQuickAdapter<RateBean, BaseDataBindingHolder<ItemRateBinding>>(
        R.layout.M0,
        data
    ) {


    override fun convert(
        holder: BaseDataBindingHolder<ItemRateBinding>,
        item: RateBean,
    ) {
        val binding = holder.dataBinding

        binding?.run {
            nameText.text = item.currencyName
            codeText.text = item.currency
            rateText.text = item.tradeExchangeRate


        }

    }



}
