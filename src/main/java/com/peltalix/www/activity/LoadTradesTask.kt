/*
 * Handles the reply to a trades load: it hides the progress dialog, refreshes the order list and
 * closes the order-entry popups.
 */
package com.peltalix.www.activity

import com.peltalix.www.app.ConditionalOrderCache
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3003Bean

fun loadTradesTask(activity: ConditionOrderActivity, result: HttpResult<*>){
    activity.dismissProgressDialog()
    // The list comes from ConditionalOrderCache and not from the result payload; null data leaves
    // the list as it was, but the popups below still close.
    if (result.data != null) {
        ConditionOrderActivity.getOrderAdapterOf(activity).setList(ConditionalOrderCache.getOrders().filter { order -> order.state == 0 })
    }
    // Only the keyboard popup is checked before dismissing; the default and condition popups are
    // dismissed unconditionally.
    if (ConditionOrderActivity.getKeyboardPopWindowOf(activity).isShowing()) {ConditionOrderActivity.getKeyboardPopWindowOf(activity).dismiss()};activity.contractCode = ""
    ConditionOrderActivity.getDefaultPopWindowOf(activity).dismiss()
    ConditionOrderActivity.getConditionPopWindowOf(activity).dismiss()}
