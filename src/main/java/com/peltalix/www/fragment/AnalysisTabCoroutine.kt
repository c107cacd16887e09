/*
 * Closes the fragment's draw window for the "Analysis" tag, passing false.
 */
package com.peltalix.www.fragment

class AnalysisTabCoroutine(private val fragment: FuturesKlineFragment) {
    operator fun invoke() {
        fragment.forwardCloseDrawWindow(false, "Analysis")
    }
}
