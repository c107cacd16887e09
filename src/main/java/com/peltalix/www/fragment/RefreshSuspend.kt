/*
 * Refreshes the fragment's data by calling refreshData from a suspend context.
 */
package com.peltalix.www.fragment

internal suspend fun FuturesKlineFragment.refreshSuspend() {
    refreshData()
}
