/*
 * Binds navigation drawer entries, showing each name in the selected or unselected text color
 * according to its select flag.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.DrawerBean
import com.peltalix.www.databinding.ItemMainDrawerBinding

/**
 * 主页 导航栏目 适配器
 */
class MainDrawerAdapter(data: MutableList<DrawerBean>?) :
    BaseQuickAdapter<DrawerBean, BaseDataBindingHolder<ItemMainDrawerBinding>>(
        R.layout.item_main_drawer,
        data
    ) {

    override fun convert(holder: BaseDataBindingHolder<ItemMainDrawerBinding>, item: DrawerBean) {
        holder.dataBinding?.let {
            it.tvName.text = item.name
            // Only the text color reflects selection; the row background is not touched here.
            if (item.select) {
                it.tvName.setTextColor(context.getColor(R.color.color_selected))
            } else {
                it.tvName.setTextColor(context.getColor(R.color.color_unselected_text))
            }
        }
    }
}
