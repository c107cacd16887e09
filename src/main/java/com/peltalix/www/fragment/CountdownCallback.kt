/*
 * Formats each countdown value, in seconds, into the fragment's countdown text view.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.DateUtils

/**
 * 倒计时回调 — 显示剩余秒数并更新 TextView
 */
class CountdownCallback(private val fragment: FuturesKlineFragment) : (Int) -> Unit {
    override fun invoke(countdown: Int) {
        println("剩余${countdown}秒")
        fragment.getBinding().countdownView.text = DateUtils.formatCountdown(countdown)
    }
}
