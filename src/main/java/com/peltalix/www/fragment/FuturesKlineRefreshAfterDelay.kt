/*
 * Refreshes the fragment's orders, waits 500 ms without blocking, then calls
 * forwardCloseDrawWindow with the order's tag.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity

import kotlinx.coroutines.delay

internal suspend fun RefreshAfterDelay(thisRef: FuturesKlineFragment, order: OrderEntity) {
    thisRef.refreshOrders()
    delay(500)
    FuturesKlineFragment.forwardCloseDrawWindow(thisRef, false, order.tag)
}
