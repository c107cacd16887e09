/*
 * Binds each cached login entry to a row that shows only its loginName.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.LoginCacheBean
import com.peltalix.www.databinding.ItemAccountListBinding

class AccountListAdapter(data: MutableList<LoginCacheBean>?) :
    BaseQuickAdapter<LoginCacheBean, BaseDataBindingHolder<ItemAccountListBinding>>(R.layout.item_account_list, data) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemAccountListBinding>,
        item: LoginCacheBean,
    ) {
        // dataBinding is nullable, so a row without a binding is left untouched instead of
        // crashing.
        holder.dataBinding?.let {
            it.textView.text = item.loginName
        }
    }

}
