/*
 * Binds alert rows that show a name, the up and down price and gain thresholds, and a remark, in a
 * BaseQuickAdapter list. Every row has a horizontally scrollable container. Each bind scrolls it
 * to the shared `fixedScrollX` and records it in `scrolledViews`, so callers can keep all rows
 * aligned at one offset. Selected items get a highlighted background and a visible mark.
 */
package com.peltalix.www.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.databinding.ItemWarningListBinding
import java.text.SimpleDateFormat

class WarningListAdapter(data: MutableList<WarningBean>?) :
    BaseQuickAdapter<WarningBean, BaseDataBindingHolder<ItemWarningListBinding>>(
        R.layout.warning_list_item, data
    ) {
    /**
     * Only stored and returned by its accessors; `convert` does not read it.
     */
    private var scrollOffset = 0
    /**
     * Each bound container, listed once, so a recycled one is not scrolled twice.
     */
    private val scrolledViews = ArrayList<View>()

    fun getScrollOffset(): Int {
        return scrollOffset
    }

    fun setScrollOffset(offset: Int) {
        scrollOffset = offset
    }

    /**
     * 已滚动的视图集合
     */
    fun getScrolledViews(): ArrayList<View> {
        return scrolledViews
    }

    /**
     * Applied to every row on bind, so a recycled row opens at the offset the caller last set
     * rather than the one it had before.
     */
    private var fixedScrollX = 0
    fun setFixedScrollX(fixX: Int) {
        fixedScrollX = fixX
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemWarningListBinding>, item: WarningBean
    ) {
        // 恢复已记录的水平滚动位置
        val container = holder.getView<LinearLayout>(R.id.scroll_container)
        container.scrollTo(fixedScrollX, 0)
        // 记录当前视图
        if (!scrolledViews.contains(container)) {
            scrolledViews.add(container)
        }
        val b = holder.dataBinding
        if (b != null) {
            b.tvName.text = item.name
            // A threshold of 0.0 is treated as unset and shown blank; 12.5 is shown as "12.5".
            b.tvUpPrice.text = if (item.warningUpPrice == 0.0) "" else item.warningUpPrice.toString()
            b.tvDownPrice.text = if (item.warningDownPrice == 0.0) "" else item.warningDownPrice.toString()
            b.tvUpGain.text = if (item.warningUpGain == 0.0) "" else item.warningUpGain.toString()
            b.tvDownGain.text = if (item.warningDownGain == 0.0) "" else item.warningDownGain.toString()
            b.tvRemark.text = item.remark
            if (item.isSelect) {
                b.layoutItem.setBackgroundResource(R.drawable.bg_item_selected)
                b.selectMark.visibility = View.VISIBLE
            } else {
                // Both branches set the background and the mark, because a recycled row may still
                // carry the previous item's selection state.
                b.layoutItem.setBackgroundColor(context.getColor(R.color.bg_item_normal))
                b.selectMark.visibility = View.GONE
            }
        }
    }

    /**
     * The input must match "yyyy-MM-dd HH:mm:ss" or `parse` throws ParseException. With the format
     * "HH:mm", only hours and minutes come back. No locale is given, so the device default
     * applies.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatTimestamp(timestamp: String, format: String): String {
        // 定义输入的日期格式
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        // 定义输出的日期格式
        val outputFormat = SimpleDateFormat(format)

        // 解析时间文本
        val parsedDate = inputFormat.parse(timestamp)

        // 将解析后的日期格式化为新的文本格式并返回结果
        return outputFormat.format(parsedDate)
    }
}
