/*
 * Refreshes the fragment, waits half a second, then removes the matching conditional order from
 * the cache; only if something was removed does it close the draw window and toast.
 */
package com.peltalix.www.fragment

import android.widget.Toast
import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.app.ConditionalOrderCache
import kotlinx.coroutines.delay

class DeleteOrderCoroutine(private val fragment: FuturesKlineFragment, private val entity: OrderEntity) {

    suspend operator fun invoke() {
        fragment.refreshData()
        delay(500)
        // Removes every cached entry whose orderId equals entity.id and is true if any matched.
        val isRemoved = ConditionalOrderCache.orders.removeIf { it.orderId == entity.id }
        if (isRemoved) {
            fragment.forwardCloseDrawWindow(false, entity.tag)
            Toast.makeText(fragment.context, "删除成功", Toast.LENGTH_SHORT).show()
        }
    }
}
