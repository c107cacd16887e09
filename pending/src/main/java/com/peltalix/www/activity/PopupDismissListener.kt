/*
 * Clears the selected background that ConditionOrderPopListener left behind when the popup it is
 * registered on dismisses, picking the layout from activity.pendingAction.
 */
package com.peltalix.www.activity

import com.peltalix.www.R

import razerdp.basepopup.BasePopupWindow

class PopupDismissListener(private val activity: ConditionTriggeredOrderActivity) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        // The codes must match the handlers: 0 shoushu, 1 trigger price, 2 order price, 3 zyj, 4
        // zsj. Any other value changes nothing.
        when (activity.pendingAction) {
            0 -> {
                activity.popWindow.binding.shoushuLayout.setBackgroundResource(R.drawable.bg_input_normal)
            }

            1 -> {
                activity.popWindow.binding.triggerPriceLayout.setBackgroundResource(R.drawable.bg_input_normal)
            }

            2 -> {
                activity.popWindow.binding.orderPriceLayout.setBackgroundResource(R.drawable.bg_input_normal)
            }
            3 ->{
                activity.popWindow.binding.zyjLayout.setBackgroundResource(R.drawable.bg_input_normal)
            }
            4 ->{
                activity.popWindow.binding.zsjLayout.setBackgroundResource(R.drawable.bg_input_normal)
            }
        }
    }

}
