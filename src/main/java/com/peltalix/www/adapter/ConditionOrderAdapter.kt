/*
 * Binds condition order rows whose scroll_layout sections scroll sideways together. scrollX holds
 * the shared offset, and every bound row is scrolled to it. Each layout is also collected in
 * scrollViews so the owner can scroll all visible rows at once.
 */
package com.peltalix.www.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.databinding.ItemConditionOrderBinding
import com.peltalix.www.utils.ToastUtils
import java.text.SimpleDateFormat

class ConditionOrderAdapter(data: MutableList<Trade3003Bean>?) :
    BaseQuickAdapter<Trade3003Bean, BaseDataBindingHolder<ItemConditionOrderBinding>>(R.layout.item_condition_order, data) {
    var scrollX = 0
    val scrollViews = ArrayList<View>()
    var scrollLimit = 0
    override fun convert(
        holder: BaseDataBindingHolder<ItemConditionOrderBinding>,
        item: Trade3003Bean,
    ) {
        val view = holder.getView<LinearLayout>(R.id.scroll_layout)
        // Applying the offset at bind time keeps newly shown or recycled rows aligned with the
        // rows already on screen.
        view.scrollTo(scrollX, 0)
        // Views are recycled across holders, so the contains check stops the same layout from
        // being added twice.
        if (!scrollViews.contains(view)) {
            scrollViews.add(view)
        }
        holder.dataBinding?.let {
            it.contractNameText.text = item.contractName
            it.stateText.text = item.stateName
            // Only "B" shows 买; any other value, including null, shows 卖.
            if (item.direction == "B") {
                it.directionText.text = "买"
            } else {
                it.directionText.text = "卖"
            }
            // The text is the condition name and price joined directly, then a comma, the
            // formatted volume and "手".
            it.triggerText.text = "${item.triggerConditionName}${item.triggerPrice}," +
                    ToastUtils.formatVolume(
                        item.volume
                    ) + "手"
            // A stop-loss or take-profit price of exactly 0.0 is shown as "--".
            if (item.dealLossTriggerPrice == 0.0) {
                it.lossPriceText.text = "--"
            } else {
                it.lossPriceText.text = item.dealLossTriggerPrice.toString()
            }
            if (item.dealProfitTriggerPrice == 0.0) {
                it.profitPriceText.text = "--"
            } else {
                it.profitPriceText.text = item.dealProfitTriggerPrice.toString()
            }
            it.timeTypeText.text = item.timeConditionTypeName
            it.createTimeText.text = item.createTime
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatTime(timestamp: String, format: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outputFormat = SimpleDateFormat(format)
        val date = inputFormat.parse(timestamp)
        return outputFormat.format(date)
    }
}
