/*
 * Reloads the fragment's orders, waits 500 ms, then drops the matching entry from the conditional
 * order cache.
 */
package com.peltalix.www.fragment

import android.widget.Toast
import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.app.ConditionalOrderCache
import kotlinx.coroutines.delay

internal class DeleteOrderCoroutine(private val fragment: DayLineFragment2, private val entity: OrderEntity) {
    suspend operator fun invoke() {
        fragment.refreshOrders()
        delay(500)
        // The tag refresh and toast run only when an entry whose orderId equals the entity id was
        // actually removed.
        if (ConditionalOrderCache.getOrders().removeIf { o -> o.orderId == entity.id }) {
            fragment.refreshOrderTag(tag = entity.tag)
            Toast.makeText(fragment.hostContext, "删除成功", Toast.LENGTH_SHORT).show()
        }
    }
}
