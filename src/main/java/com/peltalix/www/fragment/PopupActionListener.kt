/*
 * Handles DefaultPopWindow button callbacks: cancel dismisses the window, and confirm asks the
 * fragment to place an order.
 */
package com.peltalix.www.fragment

import com.peltalix.www.popwindow.DefaultPopWindow

class PopupActionListener(
    private val window: DefaultPopWindow,
    private val fragment: TradeFragment
) : DefaultPopWindow.ActionListener {
    override fun cancel() {
        window.dismiss()
    }

    override fun confirm() {
        // Any orderAction other than 1, 2 or 3 makes confirm do nothing, and confirm never
        // dismisses the window.
        when (fragment.orderAction) {
            1 -> fragment.placeOrder()
            2 -> fragment.placeOrder()
            3 -> fragment.placeOrder()
        }
    }
}
