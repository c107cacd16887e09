/*
 * Fills the condition-order panel from the order picked in the tab popup, or asks the activity to
 * cancel that order. On selection it resets the panel, then copies the contract, id, direction,
 * prices and volume from the order and the QuoteCache quote into the activity and the panel
 * binding. Finally it moves to step 1, dismisses the popup and refreshes the panel.
 */
package com.peltalix.www.activity

import com.peltalix.www.R
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.popwindow.TabPopWindow
import com.peltalix.www.utils.ToastUtils

class ConditionTriggeredOrderTabListener(private val activity: ConditionTriggeredOrderActivity, private val window: TabPopWindow) :
    TabPopWindow.TabPopWindowActionListener {

    override fun onOrderSelected() {
        // With no selection all filling is skipped, but the step change, dismiss and refresh below
        // still run.
        val order = activity.getSelectedOrder()

        if (order != null) {
            activity.getPanel().reset()

            activity.setContractCode(order.contractCode ?: "")
            activity.setOrderId(order.orderId)
            activity.getPanel().getBinding().contractName.text = order.contractName
            // The label shows lp.toString() of a nullable value, while the stored last price falls
            // back to 0.0 when no quote is cached.
            activity.getPanel().getBinding().lastPrice.text = QuoteCache.getQuote(order.contractCode ?: "")?.data?.lp.toString()
            activity.setLastPrice(QuoteCache.getQuote(order.contractCode ?: "")?.data?.lp ?: 0.0)

            // The condition price starts at the current quote, not at any price taken from the
            // order.
            activity.getPanel().getBinding().conditionPrice.text = QuoteCache.getQuote(order.contractCode ?: "")?.data?.lp.toString()

            // A buy order is closed by selling and vice versa
            if (order.direction == "B") {
                activity.getPanel().setSide(2)
                activity.getPanel().getBinding().directionButton.text = "卖"
                activity.getPanel().getBinding().directionButton.setBackgroundColor(window.resources.getColor(R.color.color_sell))
            } else {
                // Every direction other than "B" lands here.
                activity.getPanel().setSide(1)
                activity.getPanel().getBinding().directionButton.text = "买"
                activity.getPanel().getBinding().directionButton.setBackgroundColor(window.resources.getColor(R.color.color_buy))
            }

            activity.getPanel().setTimeCondition(order.timeConditionType)

            // Only "L" keeps the order's price with type 1; anything else becomes type 0 and shows
            // the market label.
            if (order.orderType == "L") {
                activity.setOrderType(1)
                activity.getPanel().getBinding().orderPrice.text = order.orderPrice.toString()
            } else {
                activity.setOrderType(0)
                activity.getPanel().getBinding().orderPrice.text = "市价"
            }

            // Zero means unset: the stop-loss/take-profit row is hidden only when both triggers
            // are 0.0, and each field is written only when its own trigger is nonzero.
            if (order.dealLossTriggerPrice == 0.0 && order.dealProfitTriggerPrice == 0.0) {
                activity.getPanel().setLossProfitVisible(false)
            } else {
                activity.getPanel().setLossProfitVisible(true)

                if (order.dealLossTriggerPrice != 0.0) {
                    activity.getPanel().getBinding().stopLossPrice.text = order.dealLossTriggerPrice.toString()
                }

                if (order.dealProfitTriggerPrice != 0.0) {
                    activity.getPanel().getBinding().takeProfitPrice.text = order.dealProfitTriggerPrice.toString()
                }
            }

            activity.getPanel().getBinding().volume.text = ToastUtils.formatAsQuantity(order.volume)
        }

        activity.setStep(1)
        activity.getPopWindow().dismiss()
        activity.getPanel().refresh()
    }

    override fun cancelSelectedOrder() {
        val order = activity.getSelectedOrder()
        // Without a selection an empty id is sent.
        activity.requestCancel(order?.orderId ?: "")
    }
}
