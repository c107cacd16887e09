/*
 * Wires a default pop window's cancel and confirm buttons to the condition-order activity.
 */
package com.peltalix.www.activity

import com.peltalix.www.popwindow.DefaultPopWindow

class PopupCallback(private val window: DefaultPopWindow, private val activity: ConditionOrderActivity) : DefaultPopWindow.CancelConfirmListener {

    override fun cancel() {
        window.dismiss()
    }

    /**
     * Confirm does not dismiss the window. Trigger mode 0 places the order with an empty symbol;
     * any other mode passes the stored symbol, which TabSelectListener sets to the selected
     * order's id.
     */
    override fun confirm() {
        if (ConditionOrderActivity.getTriggerModeOf(this.activity) == 0) {
            ConditionOrderActivity.placeOrderOf(this.activity, "")
        } else {
            ConditionOrderActivity.placeOrderOf(this.activity, ConditionOrderActivity.getSymbolOf(this.activity))
        }
    }
}
