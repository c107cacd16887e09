/*
 * Handles a finished condition-order request: hides the progress dialog, reloads the adapter with
 * cached orders in state 0 when data came back, and closes the confirm, tip and panel windows.
 */
package com.peltalix.www.activity

import com.peltalix.www.app.ConditionalOrderCache
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3003Bean

suspend fun ConditionTriggeredOrderActivity.refreshConditionOrders(it: HttpResult<Trade3003Bean>) {
    dismissProgressDialog()
    if (it.data != null) {
        getOrderAdapter().setList(ConditionalOrderCache.getOrders().filter { it.state == 0 })
    }
    if (getConfirmPopWindow().isShowing) {
        getConfirmPopWindow().dismiss()
    }
    setContractCode("")
    getTipPopWindow().dismiss()
    getPanel().dismiss()
}
