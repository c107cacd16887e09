/*
 * Lists K-line periods in a popup, showing each name with a background color chosen by selection.
 * It uses plain view holders with ids rather than data binding. A payload of R.id.tv_period_name
 * refreshes only that background.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltalix.www.R
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.utils.ToastUtils

class KlinePeriodPopAdapter(data: MutableList<KlinePeriodBean>? = null) :
    BaseQuickAdapter<KlinePeriodBean, BaseViewHolder>(R.layout.item_kline_period_pop, data) {

    /**
     * setText returns the holder, which allows setBackgroundResource to be chained on the same
     * view id.
     */
    override fun convert(holder: BaseViewHolder, item: KlinePeriodBean) {
        holder.setText(
            R.id.tv_period_name, ToastUtils.Formats.getPeriodName(
                context, item
            )
        )
            .setBackgroundResource(
                R.id.tv_period_name,
                if (item.select) R.color.color_period_selected else R.color.color_period_normal
            )
    }

    // 局部刷新：只更新选中背景
    override fun convert(holder: BaseViewHolder, item: KlinePeriodBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            // Only the R.id.tv_period_name payload recolors the background from item.select; other
            // payloads do nothing.
            when (it) {
                R.id.tv_period_name ->
                    holder.setBackgroundResource(
                        R.id.tv_period_name,
                        if (item.select) R.color.color_period_selected else R.color.color_period_normal
                    )
            }
        }
    }
}
