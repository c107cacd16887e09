/*
 * Dialog callback for cancelling an order: either button dismisses the pop window, and only
 * confirm then asks the fragment to cancel.
 */
package com.peltalix.www.fragment

import com.peltalix.www.popwindow.DefaultPopWindow

class CancelOrderListener(private val window: DefaultPopWindow, private val fragment: EntrustFragment2) : DefaultPopWindow.CancelConfirmListener {
    override fun cancel() {
        window.dismiss()
    }

    override fun confirm() {
        window.dismiss()
        // 撤单
        fragment.cancelOrder()
    }
}
