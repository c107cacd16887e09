/*
 * Binds each order record to a row showing contract, state, direction, price, volumes and creation
 * time. It also collects every row's horizontal scroll container in a shared list. Each row is
 * scrolled to fixX when it is bound, so code that changes fixX and scrolls the listed views can
 * keep all rows at the same horizontal offset.
 */
package com.peltalix.www.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.Trade3000Bean
import com.peltalix.www.databinding.ItemEntrustBinding
import com.peltalix.www.utils.ToastUtils

import java.text.SimpleDateFormat

class EntrustAdapter(data: MutableList<Trade3000Bean>?) :
    BaseQuickAdapter<Trade3000Bean, BaseDataBindingHolder<ItemEntrustBinding>>(R.layout.item_entrust, data) {

    /**
     * Horizontal scroll offset in pixels applied to every row as it is bound; starting at 0 means
     * rows begin unscrolled.
     */
    var fixX = 0
    /**
     * Scroll containers of bound rows; a recycled holder brings back the same view, so the
     * contains check keeps one entry per container instead of one per bind.
     */
    val views: ArrayList<View> =
        arrayListOf<View>()

    override fun convert(holder: BaseDataBindingHolder<ItemEntrustBinding>, item: Trade3000Bean) {
        // 新建行滚动到当前的横向位置，并记录下来以便统一滚动
        val view: View = holder.getView<LinearLayout>(R.id.ll_scroll)
        // Scrolling on every bind makes a reused row match the current offset even if it was last
        // shown at another offset.
        view.scrollTo(fixX, 0)
        if (!views.contains(view)) {
            views.add(view)
        }
        holder.dataBinding?.let {
            it.tvContractName.text = item.contractName
            it.tvState.text = item.stateMessage
            // Only direction "B" gets color_buy; any other value, including an empty string, gets
            // color_sell.
            if (item.direction == "B") {
                it.tvDirection.setTextColor(context.getColor(R.color.color_buy))
            } else {
                it.tvDirection.setTextColor(context.getColor(R.color.color_sell))
            }
            it.tvDirection.text = item.directionName
            // Price type "M" shows "0" instead of item.price.
            if (item.priceType == "M") {
                it.tvPrice.text = "0"
            } else {
                it.tvPrice.text = item.price
            }
            if (item.isSelect) {
                it.viewSelect.visibility = View.VISIBLE
            } else {
                it.viewSelect.visibility = View.GONE
            }
            it.tvVolume.text = ToastUtils.Formats.formatNumber(item.volume.toDouble())
            it.tvEffectVolume.text = item.effectVolume
            it.tvTradePrice.text = item.tradePrice
            // A createTime in yyyy-MM-dd HH:mm:ss form yields its time part here and its date part
            // on the next line.
            it.tvTime.text = formatTime(item.createTime, "HH:mm:ss")
            it.tvDate.text = formatTime(item.createTime, "yyyy-MM-dd")
        }

    }

    /**
     * Parses with the fixed pattern yyyy-MM-dd HH:mm:ss and re-formats with the given pattern.
     * Both formatters use the default locale and time zone, so the wall-clock value is kept.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatTime(timestamp: String, format: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val del = sdf.parse(timestamp)
        val formatted = SimpleDateFormat(format)
        return formatted.format(del)
    }
}
