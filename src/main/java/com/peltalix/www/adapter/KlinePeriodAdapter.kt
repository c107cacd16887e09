/*
 * Fills the K-line period bar with period names and selected or unselected icons. It also
 * implements DraggableModule, which lets the library attach drag support to this adapter. A full
 * bind sets both name and icon. The payload bind only swaps the icon, so selection changes can
 * refresh without rebinding the text.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.databinding.ItemKlinePeriodBinding
import com.peltalix.www.utils.ToastUtils

/**
 * k线周期栏目 适配器
 */
class KlinePeriodAdapter(data: MutableList<KlinePeriodBean>?) :
    BaseQuickAdapter<KlinePeriodBean, BaseDataBindingHolder<ItemKlinePeriodBinding>>(
        R.layout.item_kline_period,
        data
    ), DraggableModule {

    override fun convert(holder: BaseDataBindingHolder<ItemKlinePeriodBinding>, item: KlinePeriodBean) {
        holder.dataBinding?.let {
            // The display name comes from getPeriodName, which receives the whole bean and the
            // context.
            it.tvPeriod.text = ToastUtils.Formats.getPeriodName(context, item)
            // The select flag picks one of two icons; there is no third state.
            if (item.select) {
                it.ivSelect.setImageResource(R.mipmap.ic_period_selected)
            } else {
                it.ivSelect.setImageResource(R.mipmap.ic_period_unselected)
            }
        }
    }

    // 局部刷新：只更新选中状态图标
    override fun convert(
        holder: BaseDataBindingHolder<ItemKlinePeriodBinding>,
        item: KlinePeriodBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Payloads equal to R.id.iv_select re-read item.select and reset the icon; any other
        // payload leaves the row unchanged.
        payloads.forEach {
            holder.dataBinding?.let { h ->
                when (it) {
                    // The item must already hold its new select value before this payload is sent,
                    // since the icon is read from it here.
                    R.id.iv_select -> {
                        if (item.select) {
                            h.ivSelect.setImageResource(R.mipmap.ic_period_selected)
                        } else {
                            h.ivSelect.setImageResource(R.mipmap.ic_period_unselected)
                        }
                    }
                }
            }
        }

    }
}
