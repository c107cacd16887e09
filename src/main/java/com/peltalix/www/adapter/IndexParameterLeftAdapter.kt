/*
 * Fills the left-hand list of indicator names. Each row gets a selection background, and the row
 * at one fixed index gets a marker view.
 */
package com.peltalix.www.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.NameSelectBean
import com.peltalix.www.databinding.ItemIndexParameterLeftBinding

class IndexParameterLeftAdapter(data: MutableList<NameSelectBean>?) :
    BaseQuickAdapter<NameSelectBean, BaseDataBindingHolder<ItemIndexParameterLeftBinding>>(R.layout.item_index_parameter_left, data) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemIndexParameterLeftBinding>,
        item: NameSelectBean
    ) {
        holder.dataBinding?.let {
            it.tvName.text = item.name
            // getItemPosition looks up the item's index in the data list, so the marker follows
            // index 5, not a particular item; every other index hides it with GONE.
            when (getItemPosition(item)) {
                5 -> {
                    it.viewMarker.visibility = View.VISIBLE
                }
                else -> {
                    it.viewMarker.visibility = View.GONE
                }
            }
            // The select flag alone picks between the selected and unselected background colors;
            // the marker above does not depend on it.
            if (item.select) {
                it.tvName.setBackgroundColor(context.getColor(R.color.color_selected))
            } else {
                it.tvName.setBackgroundColor(context.getColor(R.color.color_unselected_bg))
            }
        }

    }
}
