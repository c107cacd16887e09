/*
 * Suspend wrapper that asks the fragment to refresh its orders.
 */
package com.peltalix.www.fragment

suspend fun RefreshOrders(thisRef: FuturesKlineFragment) {
    thisRef.refreshOrders()
}
