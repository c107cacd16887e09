/*
 * Runs a once-per-second countdown coroutine that reports the remaining count to onDelay on the
 * main thread, then hands the advanced start time to onIntervalEnd. start stores the given values,
 * cancels any running job and launches a new loop, and cancel stops it.
 */
package com.peltalix.www.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountdownTimer(
    private val onIntervalEnd: (startTimeMillis: Long) -> Unit,
    private val onDelay: (remainingSeconds: Int) -> Unit
) {

    private var job: Job? = null
    private var remaining = 60
    private var total = 60
    private var startTimeMillis = 0L

    fun start(
        startMillis: Long,
        remainingCount: Int,
        totalCount: Int
    ) {
        startTimeMillis = startMillis
        remaining = remainingCount
        total = totalCount
        cancel()

        // Ticks once per second on a background dispatcher, reporting each tick on the main thread
        job = CoroutineScope(Dispatchers.Default).launch {
            // The loop includes zero, so it runs remaining+1 times: with remainingCount 3, onDelay
            // gets 3, 2, 1, 0 and startTimeMillis ends 4000 ms later.
            while (remaining >= 0) {
                withContext(Dispatchers.Main) { onDelay(remaining) }
                delay(1000L)
                remaining--
                startTimeMillis += 1000L
            }

            withContext(Dispatchers.Main) {
                onIntervalEnd(startTimeMillis)
            }
            // This calls the outer cancel, which cancels this same job once the final callback has
            // run.
            this@CountdownTimer.cancel()
        }
    }

    fun cancel() {
        job?.cancel()
    }

    fun starRefreshs(startMillis: Long, remainingCount: Int, totalCount: Int) = start(startMillis, remainingCount, totalCount)

    fun cancelRefresh() = cancel()
}
