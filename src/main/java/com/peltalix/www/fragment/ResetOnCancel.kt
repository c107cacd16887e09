package com.peltalix.www.fragment

/**
 * Handles a cancel by calling refresh and doing nothing more.
 */
internal suspend fun DayLineFragment2.resetOnCancel() {
    refresh()
}
