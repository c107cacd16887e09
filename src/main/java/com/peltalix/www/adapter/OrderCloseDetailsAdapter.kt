/*
 * Binds close-deal records to the text_list layout, whose cells sit in a horizontally scrolling
 * scroll_layout. Each bind scrolls that layout to the offset last given to setFixX and records it
 * in scrolledViews, so every bound row can be scrolled together and new rows join at the same
 * offset. createTime is split into a date cell and a time cell.
 */
package com.peltalix.www.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.OffsetDealRecord
import com.peltalix.www.databinding.TextListBinding
import java.text.DateFormat
import java.text.SimpleDateFormat

class OrderCloseDetailsAdapter (data: MutableList<OffsetDealRecord>?):BaseQuickAdapter<OffsetDealRecord,BaseDataBindingHolder<TextListBinding>>(
    R.layout.text_list, data){
    private var scrollX = 0
    var pinnedColumn = 0

    /**
     * Every bind lists the row's scroll layout, once per view, so a reused view is not listed
     * twice.
     */
    val scrolledViews = ArrayList<View>()

    // 新绑定的行按此横向偏移滚动
    fun setFixX(fixX: Int) {
        // Only convert reads this, so rows already on screen have to be scrolled through
        // scrolledViews.
        scrollX = fixX
    }

    override fun convert(
        holder: BaseDataBindingHolder<TextListBinding>,
        item: OffsetDealRecord
    ) {
        val view=holder.getView<LinearLayout>(R.id.scroll_layout)
        // 初使化滚动位置
        view.scrollTo(scrollX, 0)
        // 添加到引用列表
        if (!scrolledViews.contains(view)) scrolledViews.add(view)

        val dataBinding=holder.dataBinding
        if(dataBinding!=null){
            dataBinding.fifthText.text=item.contractShortCode
            dataBinding.firstText.text=formatTimestamp(item.createTime,"yyyy-MM-dd")
            dataBinding.secondText.text=formatTimestamp(item.createTime,"HH:mm:ss")
            // Only the exact string B gives 买入; any other value, null included, gives 卖出.
            if(item.direction=="B"){
                dataBinding.thirdText.text="买入"
            }else{
                dataBinding.thirdText.text="卖出"
            }
            dataBinding.seventhText.text=item.tradePrice
            dataBinding.ninthText.text=item.volume.toString()
            dataBinding.sixthText.text=item.openOffsetName
            dataBinding.eighthText.text=item.closeProfit
            dataBinding.fourthText.text=item.tradeCode
        }
    }
    @SuppressLint("SimpleDateFormat")
    fun formatTimestamp(timestamp: String, format: String): String {
        val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outputFormat = SimpleDateFormat(format)
        val date = inputFormat.parse(timestamp)
        return outputFormat.format(date)
    }
}
