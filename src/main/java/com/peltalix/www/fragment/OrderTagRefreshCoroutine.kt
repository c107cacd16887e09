/*
 * Calls the host fragment's tag refresh with this order's tag, as a suspend call.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity

internal class OrderTagRefreshCoroutine(
    private val fragment: DayLineFragment2,
    private val entity:OrderEntity
) {
    suspend operator fun invoke() {
        fragment.refreshOrderTag(tag = entity.tag)
    }
}
