package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity
import kotlinx.coroutines.delay

/**
 * Calls refresh(), waits 500 ms, then updates the cancel state for entity.tag.
 */
internal suspend fun DayLineFragment2.reloadAfterDelay(entity: OrderEntity) {
    refresh()
    // The cancel state for entity.tag stays set until 500 ms after refresh() returns.
    delay(500)
    setCancelState(false, entity.tag)
}
