/*
 * Shows each common index name, marking selected entries with the selected background color.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.CommonIndexBean
import com.peltalix.www.databinding.SimpleTextBinding

class CommonIndexAdapter(data: MutableList<CommonIndexBean>?) :
    BaseQuickAdapter<CommonIndexBean, BaseDataBindingHolder<SimpleTextBinding>>(R.layout.item_common_index, data) {
    override fun convert(holder: BaseDataBindingHolder<SimpleTextBinding>, item: CommonIndexBean) {
        holder.dataBinding?.let {
            it.textView.text = item.name
            // Both states set a background, so a recycled row does not keep another item's
            // selection color.
            if (item.select) {
                it.textView.setBackgroundResource(R.color.selected_background)
            } else {
                it.textView.setBackgroundResource(R.color.unselected_background)
            }
        }
    }

}
