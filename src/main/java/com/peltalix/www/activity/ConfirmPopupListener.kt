package com.peltalix.www.activity

import com.peltalix.www.popwindow.DefaultPopWindow

/**
 * 确认弹窗监听器
 */
internal class ConfirmPopupListener(
    private val pop: DefaultPopWindow,
    private val activity: MainActivity,
) : DefaultPopWindow.CancelConfirmListener {
    override fun confirm() {
        pop.dismiss()
        MainActivity.onLogoutConfirmed(activity)
    }

    override fun cancel() {
        pop.dismiss()
    }
}
