/*
 * Resets the given fragment's state each time it is invoked.
 */
package com.peltalix.www.fragment

class ResetStateLambda(
  private val fragment: FuturesKlineFragment
) {
  suspend operator fun invoke() {
    fragment.resetState()
  }
}
