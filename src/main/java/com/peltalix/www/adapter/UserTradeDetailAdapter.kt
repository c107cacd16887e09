/*
 * Binds trade detail entries into rows whose inner layout scrolls horizontally in step across the
 * list. Each bound row layout is scrolled to the shared scrollOffset and remembered in itemViews.
 * A caller can then store a new offset with updateScrollOffset and scroll the collected views.
 * Prices are formatted against the quote cached in QuoteCache for the contract, and times are cut
 * from a full date-time string down to HH:mm:ss.
 */
package com.peltalix.www.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.bean.Trade3002Bean
import com.peltalix.www.databinding.ItemUserTradeDetailBinding
import com.peltalix.www.utils.ToastUtils
import java.text.SimpleDateFormat

class UserTradeDetailAdapter constructor(data: MutableList<Trade3002Bean>?) :
    BaseQuickAdapter<Trade3002Bean, BaseDataBindingHolder<ItemUserTradeDetailBinding>>(R.layout.V0, data) {
    private var scrollOffset = 0
    val itemViews: ArrayList<View> = ArrayList()
    override fun convert(
        holder: BaseDataBindingHolder<ItemUserTradeDetailBinding>,
        item: Trade3002Bean
    ) {
        val layout: View = holder.getView<LinearLayout>(R.id.e3)
        // Applying the stored offset on every bind keeps recycled rows aligned with the rows
        // already on screen.
        layout.scrollTo(scrollOffset, 0)
        if (!itemViews.contains(layout)) itemViews.add(layout)
        holder.dataBinding?.apply {
            // The last entry in the list never shows a time. Other entries show HH:mm:ss only when
            // createTime is non-empty.
            if (getItemPosition(item) != data.size - 1) {
                if (item.createTime.isNotEmpty()) time.text =
                    formatTimestamp(item.createTime, "HH:mm:ss") else time.text = ""
            } else time.text = ""
            if ("B" == item.direction) {
                t2.setTextColor(context.getColor(R.color.Y))
            } else {
                t2.setTextColor(context.getColor(R.color.R))
            }
            t1.text = item.openOffsetName
            t2.text = item.directionName
            t3.text = item.contractName

            val quoteBean = QuoteCache.getQuote(item.contractCode)
            quoteBean?.data?.apply {
                // tradePrice 3500.125 has 3 decimals. With py 2 (3 > 2) it is formatted with 4
                // digits, and with py 3 it gets 3. A price of 3500.5 with py 0 (1 > 0) gets 2
                // digits.
                val tp = if (countDecimals(item.tradePrice) > py) {
                    ToastUtils.Formats.formatDecimals(item.tradePrice, py + 2)
                } else {
                    ToastUtils.Formats.formatDecimals(item.tradePrice, if (py >= 2) py else 2)
                }
                t4.text = tp

            } ?: let {
                t4.text = ""
            }


            t5.text = item.volume
            t6.text = ToastUtils.formatNumber(item.systemFee)
            t7.text = ToastUtils.formatNumber(item.closeProfit)
        }
    }


    /**
     * Counts the characters after the '.' in Double.toString, so 100.0 gives 1 and 12.345 gives 3.
     */
    fun countDecimals(number: Double): Int {
        val numberStr = number.toString()
        val decimalIndex = numberStr.indexOf('.')
        return if (decimalIndex == -1) 0 else numberStr.length - decimalIndex - 1
    }

    /**
     * Parses the timestamp as yyyy-MM-dd HH:mm:ss and reformats it with format. New formatters are
     * created on each call. Input that does not match the pattern makes SimpleDateFormat.parse
     * throw ParseException.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatTimestamp(timestamp: String, format: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outputFormat = SimpleDateFormat(format)
        val date = inputFormat.parse(timestamp)
        return outputFormat.format(date)
    }

    /**
     * Only stores the offset. Rows pick it up on their next bind, and views already on screen must
     * be scrolled by the caller.
     */
    fun updateScrollOffset(fixX: Int) {
        scrollOffset = fixX
    }

}
