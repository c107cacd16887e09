/*
 * Resets the fragment's state, waits 500 ms, then closes its draw window for the order's tag.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity

import kotlinx.coroutines.delay

class ResetAfterDelayLambda(
  private val fragment: FuturesKlineFragment,
  private val order: OrderEntity
) {
  suspend operator fun invoke() {
    fragment.resetState()
    delay(500)
    fragment.forwardCloseDrawWindow(false, order.tag)
  }
}
