/*
 * Suspending wrapper that only asks the fragment to refresh its data.
 */
package com.peltalix.www.fragment

class RefreshOrdersCoroutine(private val fragment: FuturesKlineFragment) {
    suspend operator fun invoke() {
        fragment.refreshData()
    }
}
