/*
 * Reloads the day-line fragment's data for the fixed "Analysis" tag.
 */
package com.peltalix.www.fragment

internal class AnalysisLoadCoroutine(private val fragment: DayLineFragment2) {

        suspend fun run() {
            fragment.loadData(false, "Analysis")
        }
    }
