/*
 * Calls refresh() on the given DayLineFragment2 with no delay of its own.
 */
package com.peltalix.www.fragment

suspend fun delayedRefreshCoroutine(fragment: DayLineFragment2) {
    fragment.refresh()
}
