/*
 * Shows one PositionCollect per row, placing volume and tradePrice in the buy or sell columns by
 * direction and copying settlementPrice, basePositionGainLoss and systemMargin unchanged. It uses
 * the same horizontal-scroll scheme as the position list: each row's linearLayoutH is scrolled to
 * fixX on bind and kept once in cachedViews, so all rows can be moved to one offset.
 */
package com.peltalix.www.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.PositionCollect
import com.peltalix.www.databinding.ItemPositionAllBinding
import java.text.SimpleDateFormat

class PositionAllAdapter(data: MutableList<PositionCollect>?) :
    BaseQuickAdapter<PositionCollect, BaseDataBindingHolder<ItemPositionAllBinding>>(
        R.layout.item_position_all, data
    ) {

    /**
     * Must be updated along with the rows' scroll, so that newly bound rows open at the same
     * horizontal offset.
     */
    var fixX: Int = 0
    var fixY: Int = 0

    //缓存需要同步的 View
    val cachedViews = arrayListOf<View>()

    override fun convert(holder: BaseDataBindingHolder<ItemPositionAllBinding>, item: PositionCollect) {
        val linearLayoutH =
            holder.getView<LinearLayout>(R.id.linearLayoutH)

        //手动跟随横向滚动位置
        linearLayoutH.scrollTo(fixX, 0)

        //缓存当前需要同步的 View
        if (!cachedViews.contains(linearLayoutH)) {
            cachedViews.add(linearLayoutH)
        }

        holder.dataBinding?.apply {

            textViewE.text = item.contractShortCode

            // Only "B" fills the buy columns; any other direction fills the sell columns, and the
            // unused side shows "0" and "0.0".
            if (item.direction == "B") {
                textViewBuyVolume.text = item.volume.toString()
                textViewBuyPrice.text = item.tradePrice
                textViewSellVolume.text = "0"
                textViewSellPrice.text = "0.0"
            } else {
                textViewSellVolume.text = item.volume.toString()
                textViewSellPrice.text = item.tradePrice
                textViewBuyVolume.text = "0"
                textViewBuyPrice.text = "0.0"
            }
            //结算价格
            textViewSettlementPrice.text = item.settlementPrice
            //盈亏
            textViewGainLoss.text = item.basePositionGainLoss
            //保证金
            textViewMargin.text = item.systemMargin

        }
    }

    /**
     * Same conversion as in PositionAdapter: the input must match "yyyy-MM-dd HH:mm:ss", otherwise
     * parse throws ParseException.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatTimestamp(timestamp: String, format: String): String {
        // 定义输入时间格式
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // 定义输出时间格式
        val outputFormat = SimpleDateFormat(format)
        return outputFormat.format(inputFormat.parse(timestamp))
    }
}
