/*
 * Backs the cancel/confirm popup: cancel only closes the window, and confirm asks the activity to
 * cancel orders.
 */
package com.peltalix.www.activity

import com.peltalix.www.popwindow.DefaultPopWindow

/**
 * 取消条件单监听处理
 */
class ConditionTriggeredOrderCancelListener(private val window: DefaultPopWindow, private val activity: ConditionTriggeredOrderActivity) :
    DefaultPopWindow.CancelConfirmListener {

    override fun cancel() {
        window.dismiss()
    }

    override fun confirm() {
        // Mode 0 passes an empty id to cancelOrder; any other mode passes the selected order's id.
        if (activity.getOrderMode() == 0) {
            activity.cancelOrder("")
        } else {
            activity.cancelOrder(activity.getSelectedOrderId())
        }
    }
}
