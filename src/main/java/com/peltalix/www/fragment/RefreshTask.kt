/*
 * Resets the chart of the given DayLineFragment2 and does nothing else.
 */
package com.peltalix.www.fragment

internal fun refreshTask(
    fragment: DayLineFragment2,
) {
    fragment.resetChart()
}
