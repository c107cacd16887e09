/*
 * Sets the splash activity's tip text view to a fixed message.
 */
package com.peltalix.www.activity

internal class SplashShowMatchingText(private val activity: SplashActivity) {
    suspend operator fun invoke() {
        activity.mBinding.tvTip.text = "正在匹配最优线路，请稍后"
    }
}
