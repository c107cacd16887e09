/*
 * Popup dismiss listener that restores the default background on the mode view matching the
 * fragment's orderMode: 0 picks the default-mode view, and any other value picks the alternate
 * one.
 */
package com.peltalix.www.fragment

import com.peltalix.www.R
import razerdp.basepopup.BasePopupWindow

class BackgroundResetOnDismiss(private val fragment: TradeFragment) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        if (fragment.orderMode == 0)
            fragment.binding.defaultModeView.setBackgroundResource(R.drawable.bg_mode_default)//清除
        else
            fragment.binding.alternateModeView.setBackgroundResource(R.drawable.bg_mode_default)//清除
    }
}
