/*
 * Binds open-order records to rows showing contract, direction, price, volume, remaining volume
 * and time of day. Like the entrust list, it scrolls each bound row's horizontal container to fixX
 * and keeps every container in views. Code elsewhere can then move all rows together by updating
 * fixX and scrolling each listed view.
 */
package com.peltalix.www.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.Trade3000Bean
import com.peltalix.www.databinding.ItemEntrustLoadBinding
import com.peltalix.www.utils.ToastUtils

import java.text.SimpleDateFormat

class EntrustLoadAdapter(data: MutableList<Trade3000Bean>?) :
    BaseQuickAdapter<Trade3000Bean, BaseDataBindingHolder<ItemEntrustLoadBinding>>(R.layout.item_entrust_load, data) {

    /**
     * Horizontal offset in pixels applied to each row on bind; 0 leaves rows unscrolled.
     */
    var fixX = 0
    /**
     * Shared list of row scroll containers; the contains check stops a recycled row from being
     * added twice.
     */
    val views: ArrayList<View> =
        arrayListOf<View>()

    override fun convert(
        holder: BaseDataBindingHolder<ItemEntrustLoadBinding>,
        item: Trade3000Bean
    ) {
        // 新建行滚动到当前的横向位置，并记录下来以便统一滚动
        val view: View = holder.getView<LinearLayout>(R.id.ll_scroll)
        // Applied on every bind, so a recycled row takes the current offset rather than the one it
        // last had.
        view.scrollTo(fixX, 0)
        if (!views.contains(view)) {
            views.add(view)
        }
        holder.dataBinding?.let {
            it.tvContractName.text = item.contractName
            // "B" selects color_buy; every other direction value selects color_sell.
            if (item.direction == "B") {
                it.tvDirection.setTextColor(context.getColor(R.color.color_buy))
            } else {
                it.tvDirection.setTextColor(context.getColor(R.color.color_sell))
            }
            it.tvDirection.text = item.directionName
            // Type "M" displays "0" in place of the stored price.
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
            // Only the total volume goes through formatNumber.
            it.tvVolume.text = ToastUtils.Formats.formatNumber(item.volume.toDouble())
            // 剩余数量 = 委托数量 - 成交数量
            val lv = item.volume.toInt() - item.effectVolume.toInt()
            // Both counts are parsed as integers, e.g. volume 10 and effectVolume 3 show 7; this
            // value is shown unformatted.
            it.tvRemainVolume.text = lv.toString()
            // Only the time of day is shown; this row has no date field.
            it.tvTime.text = formatTime(item.createTime, "HH:mm:ss")
        }
    }

    /**
     * Reads the timestamp as yyyy-MM-dd HH:mm:ss and returns it in the requested pattern, using
     * the default locale and time zone for both steps.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatTime(timestamp: String, format: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val del = sdf.parse(timestamp)
        val formatted = SimpleDateFormat(format)
        return formatted.format(del)
    }
}
