/*
 * Deletes a conditional order locally: it hides the progress dialog, removes the order from
 * ConditionalOrderCache.orders, refreshes the popup and the list, and confirms with a toast.
 */
package com.peltalix.www.activity

import android.widget.Toast
import com.peltalix.www.app.ConditionalOrderCache

internal class DeleteOrderCoroutine(
    private val activity: ConditionOrderActivity,
    private val orderId: String
) {
    operator fun invoke() {
        activity.dismissProgressDialog()
        // 删除本地缓存
        val isSuccess = ConditionalOrderCache.orders.removeIf { it.orderId == orderId }
        activity.tabPopWindow.refresh()
        // The list again from the cache, now without the order.
        activity.actionTrade3003(null)
        // removeIf returns false when no cached order had this orderId, so then the list still
        // refreshes but no toast appears.
        if (isSuccess) {
            Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show()
        }
    }
}
