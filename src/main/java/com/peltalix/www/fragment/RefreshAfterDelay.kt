/*
 * Resets the fragment's chart, waits 500 ms without blocking, then reloads orders by the order's
 * tag.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity
import kotlinx.coroutines.delay

internal suspend fun refreshAfterDelay(
    fragment: DayLineFragment2,
    takeProfitOrder: OrderEntity,
) {
    fragment.resetChart()
    delay(500)
    fragment.refreshOrders(tag = takeProfitOrder.tag)
}
