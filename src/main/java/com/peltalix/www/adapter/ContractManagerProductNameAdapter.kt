/*
 * Lists product names and shows the selected one in the selected text color.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.NameSelectBean
import com.peltalix.www.databinding.TitleTextBinding

class ContractManagerProductNameAdapter(data: MutableList<NameSelectBean>) :
    BaseQuickAdapter<NameSelectBean, BaseDataBindingHolder<TitleTextBinding>>(R.layout.item_contract_manager_product_name, data) {
    override fun convert(holder: BaseDataBindingHolder<TitleTextBinding>, item: NameSelectBean) {
        holder.dataBinding?.let {
            it.titleText.text = item.name
            // Only the text color changes with select, and both branches set it so recycled rows
            // reset. Context.getColor needs API level 23 or higher.
            if (item.select) {
                it.titleText.setTextColor(context.getColor(R.color.selected_text))
            } else {
                it.titleText.setTextColor(context.getColor(R.color.normal_text))
            }
        }
    }

}
