package com.peltalix.www.fragment

/**
 * Refreshes the day-line fragment when run, with no data reload.
 */
internal class RefreshCoroutine(private val fragment: DayLineFragment2) {

            suspend fun run() {
                fragment.refresh()
            }
        }
