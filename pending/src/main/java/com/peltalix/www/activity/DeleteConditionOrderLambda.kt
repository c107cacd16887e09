/*
 * Completes a condition-order deletion on the activity: it dismisses the progress dialog,
 * refreshes the adapter, then removes the matching order from the cached store.
 */
package com.peltalix.www.activity

import android.widget.Toast
import com.peltalix.www.app.ConditionalOrderCache
import kotlinx.coroutines.CoroutineScope

internal class DeleteConditionOrderLambda(
    private val activity: ConditionTriggeredOrderActivity,
    private val orderId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.dismissProgressDialog()

        activity.adapter.refresh()

        val targetList = ConditionalOrderCache.ConditionOrderStore.getConditionOrders()

        // removeIf returns true only if at least one cached order had this id, so the toast
        // appears only when something was removed.
        targetList.removeIf { order ->
            order.orderId == orderId
        }.takeIf { t ->
            t
        }?.run {
            Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show()
        }
    }

}
