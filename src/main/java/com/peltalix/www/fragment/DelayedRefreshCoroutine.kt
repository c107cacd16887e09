/*
 * Refreshes the day-line fragment, waits, then reloads its data for the order's tag.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity
import kotlinx.coroutines.delay

internal class DelayedRefreshCoroutine(
            private val fragment: DayLineFragment2,
            private val entity: OrderEntity
        ) {

            suspend fun run() {
                fragment.refresh()
                // Suspends half a second between refresh and reload without blocking the thread.
                delay(500)
                fragment.loadData(false, entity.tag)
            }
        }
