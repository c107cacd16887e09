/*
 * Binds analysis lines, showing one tag view per known tag string, the name, the period and a
 * selection icon. A payload update refreshes only the icon.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltalix.www.R
import com.peltalix.www.bean.AnalysisLineBean

class AnalysisAdapter(data: MutableList<AnalysisLineBean>?) :
    BaseQuickAdapter<AnalysisLineBean, BaseViewHolder>(R.layout.item_analysis, data) {
    override fun convert(holder: BaseViewHolder, item: AnalysisLineBean) {
        // Each tag view is hidden unless its exact key is in tags, so any number of tags,
        // including none, can be visible.
        holder.setGone(R.id.tag_horizontal, !item.tags.contains("analysis_horizontal"))
            .setGone(R.id.tag_trend, !item.tags.contains("analysis_trend"))
            .setGone(R.id.tag_route, !item.tags.contains("analysis_route"))
            .setGone(R.id.tag_broken, !item.tags.contains("analysis_broken"))
            .setGone(R.id.tag_gold, !item.tags.contains("analysis_gold"))
        holder.setText(R.id.name_text,item.name)
        // A blank period is shown as "未知" instead of an empty label.
        if (item.period.isNotBlank()) {
            holder.setText(R.id.period_text,item.period)
        } else {
            holder.setText(R.id.period_text,"未知")
        }
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.select_icon,R.mipmap.ic_selected)//选中的图标
        } else {
            holder.setBackgroundResource(R.id.select_icon,R.mipmap.ic_unselected)//未选中的图标
        }
    }

    /**
     * BaseQuickAdapter calls this overload when notifyItemChanged carries a payload. Only the icon
     * is reset, which avoids rebinding the tags and text.
     */
    override fun convert(holder: BaseViewHolder, item: AnalysisLineBean, payloads: List<Any>) {
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.select_icon,R.mipmap.ic_selected)//选中的图标
        } else {
            holder.setBackgroundResource(R.id.select_icon,R.mipmap.ic_unselected)//未选中的图标
        }
    }

}
