/*
 * Binds each DealRecord to a row that scrolls sideways. Each bound row's e3 container is scrolled
 * to fixX and kept once in scrolledViews, and createTime is split into a date and a time by
 * formatTime.
 */
package com.peltalix.www.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.DealRecord
import com.peltalix.www.databinding.ItemTradeDetailsHisBinding
import java.text.SimpleDateFormat

class TradeDetailsHisAdapter(data: List<DealRecord>?): BaseQuickAdapter<DealRecord,
        BaseDataBindingHolder<ItemTradeDetailsHisBinding>>(R.layout.R0,data?.toMutableList()){
    // 在外部维护的滚动偏移量
    val scrolledViews = ArrayList<View>()
    var scrollOffset = 0
    /**
     * This is the offset each row is scrolled to when bound, so a new value reaches a row only
     * when it is bound again.
     */
    var fixX = 0
    override fun convert(
        holder: BaseDataBindingHolder<ItemTradeDetailsHisBinding>,
        item: DealRecord
    ) {
        val itemSon = holder.getView<LinearLayout>(R.id.e3)
        itemSon.scrollTo(fixX, 0)// 设置偏移量
        // The contains check keeps each container once, even when its holder is rebound.
        if (!scrolledViews.contains(itemSon)) scrolledViews.add(itemSon)
        val binding = holder.dataBinding
        binding?.apply {
            contractName.text = item.contractShortCode
            exchangeId.text = item.exchangeId
            createDate.text = formatTime(item.createTime,"yyyy-MM-dd")
            createTime.text = formatTime(item.createTime,"HH:mm:ss")
            // Only "B" gives 买入; any other direction shows 卖出.
            if (item.direction == "B"){
                direction.text = "买入"
            }else{
                direction.text = "卖出"
            }
            tradePrice.text = item.tradePrice
            volume.text = item.volume.toString()
            openOffsetName.text = item.openOffsetName
            systemFee.text = item.systemFee
            tradeCode.text = item.tradeCode
        }
    }
    /**
     * The timestamp must start with yyyy-MM-dd HH:mm:ss, or parse throws ParseException. It is
     * parsed on every call, so twice per row.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatTime(timestamp: String,format:String):String{
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val inputDate = inputFormat.parse(timestamp)
        val outputFormat = SimpleDateFormat(format)
        return outputFormat.format(inputDate)
    }
}
