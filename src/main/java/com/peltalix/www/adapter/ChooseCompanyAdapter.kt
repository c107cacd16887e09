/*
 * Fills a company list row with the name of each ServicesBean's app.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.ServicesBean
import com.peltalix.www.databinding.TitleBinding2

class ChooseCompanyAdapter(data: MutableList<ServicesBean>?) :
    BaseQuickAdapter<ServicesBean, BaseDataBindingHolder<TitleBinding2>>(R.layout.item_choose_company, data) {
    override fun convert(holder: BaseDataBindingHolder<TitleBinding2>, item: ServicesBean) {
        holder.dataBinding?.let {
            it.textView.text = item.app.name
        }
    }

}
