/*
 * Refreshes the fragment's data, waits 500 ms, then forwards a close-draw-window call with the
 * order's tag.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity
import kotlinx.coroutines.delay

internal suspend fun FuturesKlineFragment.delayedRefreshSuspend(entity: OrderEntity) {
    refreshData()
    delay(500)
    forwardCloseDrawWindow(false, entity.tag)
}
