/*
 * Suspend wrapper that asks the host fragment to reload its orders.
 */
package com.peltalix.www.fragment

internal class RefreshOrdersCoroutine(private val fragment: DayLineFragment2) {
    suspend operator fun invoke() {
        fragment.refreshOrders()
    }
}
