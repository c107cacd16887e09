/*
 * Binds each position record into a row of text fields through data binding, turning the direction
 * code into a buy or sell label and cutting the creation time down to its date. Each bound row's
 * horizontal strip is scrolled to the shared scrollX and recorded in scrolledViews, so visible
 * rows start at the same offset.
 */
package com.peltalix.www.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.R.id as ViewIds
import com.peltalix.www.bean.PositionRecord
import com.peltalix.www.databinding.ItemPositionDetailsBinding
import java.text.SimpleDateFormat

class PositionDetailsAdapter(data: MutableList<PositionRecord>?) :
    BaseQuickAdapter<PositionRecord, BaseDataBindingHolder<ItemPositionDetailsBinding>>(
        R.layout.L0,
        data
    ) {


    var scrollX: Int = 0

    var mode = 0
    /**
     * Distinct row strips bound so far; the contains check stops a recycled view from being added
     * twice, and this class only ever adds to it.
     */
    val scrolledViews = ArrayList<View>()

    override fun convert(
        holder: BaseDataBindingHolder<ItemPositionDetailsBinding>,
        item: PositionRecord,
    ) {
        val scrollView = holder.getView<LinearLayout>(ViewIds.e3)
        scrollView.scrollTo(scrollX, 0)
        if (!scrolledViews.contains(scrollView)) {
            scrolledViews.add(scrollView)
        }

        val binding = holder.dataBinding
        binding?.run {

            shortCodeText.text = item.contractShortCode
            exchangeText.text = item.exchangeId
            createTimeText.text = formatTime(item.createTime,"yyyy-MM-dd")
            // Only the code "B" gives the buy label; any other value shows the sell label.
            if (item.direction == "B"){
                directionText.text = "买入"
            }else{
                directionText.text = "卖出"
            }

            volumeText.text = item.volume.toString()
            tradePriceText.text = item.tradePrice
            settlementPriceText.text = item.settlementPrice
            gainLossText.text = item.basePositionGainLoss
            marginText.text = item.systemMargin


        }

    }

    @SuppressLint("SimpleDateFormat")
    fun formatTime(timestamp: String, format:String):String {
        val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val formatter = SimpleDateFormat(format)
        return formatter.format(parser.parse(timestamp))
    }




}
