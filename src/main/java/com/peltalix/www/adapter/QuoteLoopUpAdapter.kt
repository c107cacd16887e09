/*
 * Shows each header bean's name in a row and paints the text background with one color resource
 * when the bean is selected and another when it is not.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.QuotaHeaderBean
import com.peltalix.www.databinding.ItemAddKlinePeriodBinding

class QuoteLoopUpAdapter (data: MutableList<QuotaHeaderBean>?) :
    BaseQuickAdapter<QuotaHeaderBean, BaseDataBindingHolder<ItemAddKlinePeriodBinding>>(
        R.layout.l0,
        data
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemAddKlinePeriodBinding>,
        item: QuotaHeaderBean,
    ) {
        val binding = holder.dataBinding
        binding?.run {

            nameText.text = item.name
            // Both branches set a background, so a recycled row never keeps the previous item's
            // highlight.
            if (item.select) {
                nameText.setBackgroundResource(R.color.y)
            }else{
                nameText.setBackgroundResource(R.color.s)
            }
        }

    }

}
