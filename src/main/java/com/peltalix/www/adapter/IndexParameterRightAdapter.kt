/*
 * Shows indicator parameters as a prefixed name, a value and a selected or normal background. A
 * full bind writes all three. The payload bind rewrites only the value text, so a single edited
 * value can be refreshed without redrawing the row background.
 */
package com.peltalix.www.adapter

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.IndexParameterBean
import com.peltalix.www.databinding.ItemIndexParameterRightBinding

class IndexParameterRightAdapter(data: MutableList<IndexParameterBean>?) :
    BaseQuickAdapter<IndexParameterBean, BaseDataBindingHolder<ItemIndexParameterRightBinding>>(
        R.layout.item_index_parameter_right,
        data
    ) {

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemIndexParameterRightBinding>,
        item: IndexParameterBean
    ) {
        holder.dataBinding?.let {
            // The string resource is prepended to the parameter name, which is why the text is
            // built by concatenation.
            it.tvName.text = context.getString(R.string.parameter_prefix) + item.name
            // An empty changeValue means the user has not set one, so defaultValue is shown; any
            // non-empty changeValue wins.
            if (item.changeValue.isEmpty()) it.tvValue.text = item.defaultValue else it.tvValue.text =
                item.changeValue
            // Selection swaps the whole container background drawable, not just a color.
            if (item.select) {
                it.layoutParameter.setBackgroundResource(R.drawable.bg_parameter_selected)
            } else {
                it.layoutParameter.setBackgroundResource(R.drawable.bg_parameter_normal)
            }
        }
    }

    // 局部刷新：只更新修改后的参数值
    override fun convert(
        holder: BaseDataBindingHolder<ItemIndexParameterRightBinding>,
        item: IndexParameterBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Each payload is checked on its own; values other than R.id.change_value are ignored.
        payloads.forEach {
            holder.dataBinding?.let { h ->
                when (it) {
                    // This path writes changeValue as is, without the defaultValue fallback used
                    // in the full bind.
                    R.id.change_value -> {
                        h.tvValue.text = item.changeValue
                    }
                }
            }
        }
    }

}
