/*
 * Handles the tab popup's buttons on the condition-order screen. On confirm it loads the
 * activity's selected order into the condition pop window and the activity's input buffers for
 * editing. It then sets trigger mode 1, closes the tab popup and shows the condition popup, so
 * PopupCallback.confirm will later place the order with the stored symbol. On cancel it subscribes
 * by the selected order's id.
 */
package com.peltalix.www.activity

import android.view.View

import com.peltalix.www.R
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.popwindow.TabPopWindow
import com.peltalix.www.utils.ToastUtils

class TabSelectListener(private val activity: ConditionOrderActivity, private val window: TabPopWindow)  : TabPopWindow.TabPopWindowActionListener{


    override fun onConfirm() {

        // With no selected order the form is not filled, but trigger mode, tab dismissal and popup
        // display below still run.
        val data = this.activity.selectedOrder

        if (data != null) {

            // The form and all four buffers are cleared first because later steps append to the
            // buffers; without this, values from an earlier edit would be concatenated.
            ConditionOrderActivity.getConditionPopWindowOf(this.activity). resetForm()

            ConditionOrderActivity.getConditionPopWindowOf(this.activity). setTitle("修改条件单")

            this.activity.quantityBuffer.setLength(0)

            this.activity.amountBuffer.setLength(0)

            this.activity.limitPriceBuffer.setLength(0)

            this.activity.triggerPriceBuffer.setLength(0)

            // When editing, the contract is fixed: the arrow is hidden and the selector is
            // disabled.
            ConditionOrderActivity.getConditionPopWindowOf(this.activity).binding.contractSelectArrow.visibility = View.GONE

            ConditionOrderActivity.getConditionPopWindowOf(this.activity).binding.contractSelectLayout.isEnabled = false

            this.activity.contractCode = (data.contractCode ?: "")

            // The symbol slot holds the order id, which PopupCallback.confirm passes to
            // placeOrderOf.
            ConditionOrderActivity.setSymbolOf(this@TabSelectListener.activity, data.orderId)

            ConditionOrderActivity.setLastPriceOf(this.activity,  (data.triggerPrice?.toDouble()?:0.0))

            ConditionOrderActivity.getConditionPopWindowOf(this.activity).binding.tvContractName.text = data.contractName

            // The latest price comes from the quote cache; with no cached quote, the label is
            // empty and the latest price stored below becomes 0.0.
            val lp = QuoteCache.getQuote(data.contractCode ?: "")?.data?.lp

            ConditionOrderActivity.getConditionPopWindowOf(this.activity).binding.tvLatestPrice.text = lp?.toString() ?: ""

            val lpNew = QuoteCache.getQuote(data.contractCode ?: "")?.data?.lp

            ConditionOrderActivity.setLatestPriceOf(this.activity, (lpNew?:0.0))

            ConditionOrderActivity.getConditionPopWindowOf(this.activity).binding.tvTriggerPrice.text = data.triggerPrice

            this.activity.quantityBuffer.append((data.triggerPrice))

            // Only "S" selects direction 2 with the sell label and colour; any other value, null
            // included, selects direction 1 with buy.
            if (data.direction == "S") {

                ConditionOrderActivity.getConditionPopWindowOf(this.activity).direction = 2

                ConditionOrderActivity.getConditionPopWindowOf(this.activity). binding.tvDirection.text = "卖"

                ConditionOrderActivity.getConditionPopWindowOf(this.activity). binding.tvDirection.setBackgroundColor(window.context.getColor(R.color.color_sell))

            } else {

                ConditionOrderActivity.getConditionPopWindowOf(this.activity).direction = 1

                ConditionOrderActivity.getConditionPopWindowOf(this.activity). binding.tvDirection.text= "买"

                ConditionOrderActivity.getConditionPopWindowOf(this.activity). binding.tvDirection.setBackgroundColor(window.context.getColor(R.color.color_buy))
            }

            // Condition 1 shows ">=" and every other value shows "<="; the raw value is kept in
            // priceCompare. The time condition type is parsed next, and a null or non-numeric
            // value selects 0.
            if (data.triggerCondition == 1) {

                ConditionOrderActivity.getConditionPopWindowOf(this.activity). binding.tvTriggerCondition.text = "> ="

            } else {

                ConditionOrderActivity.getConditionPopWindowOf(this.activity).binding.tvTriggerCondition.text = "< ="
            }

            ConditionOrderActivity.getConditionPopWindowOf(this.activity).priceCompare = data.triggerCondition

            (ConditionOrderActivity.getConditionPopWindowOf(this.activity). selectTimeCondition(data.timeConditionType?.toIntOrNull() ?: 0))

            // Order type "L" sets quantity to 1, shows the order price and puts it in
            // amountBuffer; any other type sets 0 and shows the market-price label.
            if (data.orderType == "L") {

                this.activity.quantity = 1

                ConditionOrderActivity.getConditionPopWindowOf(this.activity). binding.tvOrderPrice.text = (data.orderPrice.toString())

                this.activity.amountBuffer.setLength(0)

                this.activity.amountBuffer.append((data.orderPrice.toString()))
            } else {

                this.activity.quantity = 0

                ConditionOrderActivity.getConditionPopWindowOf(this.activity). binding.tvOrderPrice.text = ("市价")
            }

            // The take-profit/stop-loss section opens if either price is non-zero, and only
            // non-zero sides are filled. For example, loss 95.0 and profit 0.0 fill only the
            // stop-loss label and triggerPriceBuffer. Take profit goes into limitPriceBuffer.
            if (data.dealLossTriggerPrice == 0.0 && data.dealProfitTriggerPrice == 0.0) {

                ConditionOrderActivity.getConditionPopWindowOf(this.activity). setOpenState(false)

            } else {

                ConditionOrderActivity.getConditionPopWindowOf(this.activity). setOpenState(true)

                if (data.dealLossTriggerPrice != 0.0) {

                    this.activity.triggerPriceBuffer.append((data.dealLossTriggerPrice.toString()))

                    ConditionOrderActivity.getConditionPopWindowOf(this.activity). binding.tvStopLossPrice.text = (data.dealLossTriggerPrice.toString())
                }

                if (data.dealProfitTriggerPrice != 0.0) {

                    this.activity.limitPriceBuffer.append((data.dealProfitTriggerPrice.toString()))

                    ConditionOrderActivity.getConditionPopWindowOf(this.activity). binding.tvTakeProfitPrice.text= (data.dealProfitTriggerPrice.toString())
                }
            }

            // The volume label is formatted by ToastUtils.formatVolume.
            ConditionOrderActivity.getConditionPopWindowOf(this.activity). binding.tvVolume.text = (ToastUtils.formatVolume(data.volume))
        }

        // Mode 1 is set even with no selection, so PopupCallback.confirm passes the symbol rather
        // than an empty string.
        ConditionOrderActivity.setTriggerModeOf(this.activity, 1)

        ConditionOrderActivity.getTabPopWindowOf(this.activity). dismiss()

        ConditionOrderActivity.getConditionPopWindowOf(this.activity).showPopupWindow()

    }

    override fun onCancel() {
        // With no selected order, an empty id is subscribed.
        val orderId = this.activity.selectedOrder?.orderId ?: ""
        ConditionOrderActivity.subscribeCodeOf(this.activity, orderId)
    }

}
