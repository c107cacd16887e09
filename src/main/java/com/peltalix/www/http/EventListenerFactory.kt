/*
 * Times each OkHttp call from start to end and logs the result in milliseconds, or logs the URL
 * and message when the call fails.
 */
package com.peltalix.www.http

import com.peltalix.www.utils.LogUtils
import java.io.IOException
import okhttp3.Call
import okhttp3.EventListener

/** Logs how long each call took, and why a call failed. */
class EventListenerFactory private constructor() : EventListener() {

    private var startNanos = 0L

    override fun callStart(call: Call) {
        startNanos = System.nanoTime()
    }

    override fun callEnd(call: Call) {
        // Nanoseconds divided by 1,000,000 give whole milliseconds, e.g. 2,500,000 ns logs "2 ms".
        LogUtils.d("${call.request().url} ${(System.nanoTime() - startNanos) / 1_000_000} ms")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        LogUtils.e("HttpEvent", "${call.request().url} failed: ${ioe.message}")
    }

    companion object {
        /**
         * Builds a fresh listener for each call, so startNanos is never shared between calls.
         */
        @JvmField
        val FACTORY: EventListener.Factory = EventListener.Factory { EventListenerFactory() }
    }
}
