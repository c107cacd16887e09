/*
 * Renders K-line period cells. A type 0 item is the add cell, and every other item shows its
 * period name, a selected or unselected background from show, and a custom mark from isCus.
 */
package com.peltalix.www.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.databinding.ItemAddKlinePeriodBinding
import com.peltalix.www.utils.ToastUtils

class AddKlinePeriodAdapter(data: MutableList<KlinePeriodBean>?) :
    BaseQuickAdapter<KlinePeriodBean, BaseDataBindingHolder<ItemAddKlinePeriodBinding>>(R.layout.item_add_kline_period, data) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemAddKlinePeriodBinding>,
        item: KlinePeriodBean,
    ) {
        holder.dataBinding?.let {
            // A type 0 item is the add cell and shows only "+". Its background and custom mark are
            // reset so a recycled row does not keep the previous item's state.
            if (item.type == 0) {
                it.periodText.text = "+"
                it.periodText.setBackgroundResource(R.color.unselected_background)
                it.customMark.visibility = View.GONE
            } else {
                // The label comes from ToastUtils.getPeriodName, which needs the adapter context
                // for resources.
                it.periodText.text = ToastUtils.getPeriodName(context, item)
                // Both branches set the background and the mark every time, so a recycled cell
                // never keeps the last item's highlight.
                if (item.show) {
                    it.periodText.setBackgroundResource(R.color.selected_background)
                } else {
                    it.periodText.setBackgroundResource(R.color.unselected_background)
                }
                if (item.isCus) {
                    it.customMark.visibility = View.VISIBLE
                } else {
                    it.customMark.visibility = View.GONE
                }
            }
        }
    }
}
