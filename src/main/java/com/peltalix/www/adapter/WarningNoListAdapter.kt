/*
 * Binds triggered-alert rows that show a name, the trigger time, the trigger reason and a remark.
 * Each row's scroll container is aligned to the shared `fixedScrollX` and recorded for callers,
 * using the same scrolling scheme as the untriggered alert list. Selection switches the row's
 * background and mark on every bind.
 */
package com.peltalix.www.adapter

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.databinding.ItemWarningNoListBinding
import com.peltalix.www.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale

class WarningNoListAdapter(data: MutableList<WarningBean>?) :
    BaseQuickAdapter<WarningBean, BaseDataBindingHolder<ItemWarningNoListBinding>>(
        R.layout.warning_no_list_item, data
    ) {

    /**
     * Only stored and returned through its accessors; nothing in `convert` uses it.
     */
    private var scrollOffset = 0
    /**
     * Containers are recorded once each so a caller can scroll all bound rows together.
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
     * Set by the caller and applied to every row in `convert`.
     */
    private var fixedScrollX = 0
    fun setFixedScrollX(fixX: Int) {
        fixedScrollX = fixX
    }

    override fun convert(holder: BaseDataBindingHolder<ItemWarningNoListBinding>, item: WarningBean) {
        // 恢复已记录的水平滚动位置
        val container = holder.getView<LinearLayout>(R.id.scroll_container)
        container.scrollTo(fixedScrollX, 0)

        // 记录当前视图
        if (!scrolledViews.contains(container)) scrolledViews.add(container)
        val b = holder.dataBinding
        if (b != null) {
            b.tvName.text = item.name
            // A null `triggerTime` is replaced by 0L before formatting, so the call always
            // receives a number.
            b.tvTriggerTime.text = DateUtils.formatTime(
                item.triggerTime ?: 0L, "yyyy-MM-dd HH:mm:ss")
            // A null reason is shown as blank text rather than "null".
            b.tvTriggerReason.text = item.triggerReason ?: ""
            b.tvRemark.text = item.remark
            if (item.isSelect) {
                b.layoutItem.setBackgroundResource(R.drawable.bg_item_selected)
                b.selectMark.visibility = View.VISIBLE
            } else {
                // Resetting here matters because recycled rows keep their previous background
                // otherwise.
                b.layoutItem.setBackgroundColor(context.getColor(R.color.bg_item_normal))
                b.selectMark.visibility = View.GONE
            }
        }
    }
    /**
     * Both formats are pinned to Locale.CHINA, so the output does not vary with the device locale.
     * Text that does not match "yyyy-MM-dd HH:mm:ss" makes `parse` throw ParseException.
     */
    fun formatTimestamp(timestamp: String, format: String): String {
        // 定义输入的日期格式
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

        // 定义输出的日期格式
        val outputFormat = SimpleDateFormat(format, Locale.CHINA)


        // 解析时间文本
        val parsedDate = inputFormat.parse(timestamp)

        // 将解析后的日期格式化为新的文本格式并返回结果
        return outputFormat.format(parsedDate ?: "")
    }
}
