/*
 * Passes quotes to a listener on the main thread, dropping any that arrive within 200 ms of the
 * last delivered one.
 */
package com.peltalix.www.utils

import com.peltalix.www.bean.QuoteBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Forwards quotes to the listener at most once per interval
class QuoteThrottle(private var listener: QuoteListener? = null) {

    private val intervalMillis = 200L
    private var lastEmitTime = 0L
    private var job: Job? = null

    interface QuoteListener { fun onQuote(quote: QuoteBean) }
    fun submit(quote: QuoteBean) {
        val now = System.currentTimeMillis()
        // Cancelling the pending launch lets a newer quote replace one not yet delivered.
        job?.cancel()

        job = CoroutineScope(Dispatchers.Main).launch {
            // The gap is measured from the submit time, not from when the launch runs.
            if (now - lastEmitTime >= intervalMillis) {
                lastEmitTime = now
                listener?.onQuote(quote)
            }
        }
    }

    fun post(quote: QuoteBean) = submit(quote)
}
