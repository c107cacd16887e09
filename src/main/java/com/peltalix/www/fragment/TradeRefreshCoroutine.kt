/*
 * Refreshes the fragment, pauses 500 ms, then stores the returned order for the current user and
 * calls callOnDrawExit tagged "3003".
 */
package com.peltalix.www.fragment

import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.ConditionalOrderCache
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3003Bean

import kotlinx.coroutines.delay

suspend fun tradeRefreshCoroutine(
    fragment: DayLineFragment2,
    result: HttpResult<Trade3003Bean>
) {
    fragment.refresh()
    delay(500L)

    // With null data, neither the cache update nor the exit call runs.
    result.data?.apply {
        ConditionalOrderCache.upsertOrder(AppPreferences.userId, this)
        // the first parameter of callOnDrawExit keeps its default value
        fragment.callOnDrawExit(tag = "3003")
    }
}
