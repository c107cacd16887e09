/*
 * Registered as a BasePopupWindow dismiss listener, it reaches into the
 * AddStopProfitLossFragment's binding and resets the background of the two input boxes other than
 * the one named by inputTarget to R.color.e0.
 */
package com.peltalix.www.fragment

import com.peltalix.www.R
import razerdp.basepopup.BasePopupWindow

/**
 * PopupWindow
 *
 * popupWindow 关闭的时候恢复之前的颜色
 */
class PopupDismissListener(private val fragment: AddStopProfitLossFragment): BasePopupWindow.OnDismissListener() {

    override fun onDismiss() {
        // The box matching inputTarget (0 the first, 1 the second, any other value the third)
        // keeps its current background; e.g. inputTarget 1 resets only the first and third boxes.
        if (fragment.inputTarget == 0) {
            fragment.binding.secondInputBox.setBackgroundColor(
                fragment.context.getColor(
                    R.color.e0
                )
            )
            fragment.binding.thirdInputBox.setBackgroundColor(
                fragment.context.getColor(
                    R.color.e0
                )
            )
        } else if (fragment.inputTarget == 1) {
            fragment.binding.firstInputBox.setBackgroundColor(
                fragment.context.getColor(
                    R.color.e0
                )
            )
            fragment.binding.thirdInputBox.setBackgroundColor(
                fragment.context.getColor(
                    R.color.e0
                )
            )
        } else {
            // Any value other than 0 or 1, negatives included, lands here and treats the third box
            // as the target.
            fragment.binding.firstInputBox.setBackgroundColor(
                fragment.context.getColor(
                    R.color.e0
                )
            )
            fragment.binding.secondInputBox.setBackgroundColor(
                fragment.context.getColor(
                    R.color.e0
                )
            )
        }
    }

}
