/*
 * Restores the default input background on the condition-order form when a popup closes. At
 * dismiss time the listener reads the activity's selected index and resets only the matching input
 * container in the condition pop window's binding. The file-private extension properties give four
 * of those containers uniform names.
 */
package com.peltalix.www.activity

import com.peltalix.www.R
import com.peltalix.www.databinding.PopConnditionBinding

import razerdp.basepopup.BasePopupWindow

/**
 * Holds the activity only to look up its selected index and condition pop window through
 * ConditionOrderActivity's static accessors.
 */
class DismissListener(
private val activity: ConditionOrderActivity) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        // The index is read when the popup closes, not when it opened. For example, 2 resets the
        // order-price container, and any value outside 0 to 4 leaves every background as it is.
        when (ConditionOrderActivity.getSelectedIndexOf(this@DismissListener.activity)) {
            0 -> {
                ConditionOrderActivity.getConditionPopWindowOf(this@DismissListener.activity).binding.layoutVolume.setBackgroundResource(R.drawable.bg_input_default)
            }
            1 -> {
                ConditionOrderActivity.getConditionPopWindowOf(this@DismissListener.activity).binding.layoutTriggerPrice.setBackgroundResource(R.drawable.bg_input_default)
            }
            2 -> {
                ConditionOrderActivity.getConditionPopWindowOf(this@DismissListener.activity).binding.layoutOrderPrice.setBackgroundResource(R.drawable.bg_input_default)
            }
            3 -> {
                ConditionOrderActivity.getConditionPopWindowOf(this@DismissListener.activity).binding.layoutTakeProfitPrice.setBackgroundResource(R.drawable.bg_input_default)
            }
            4 -> {
                ConditionOrderActivity.getConditionPopWindowOf(this@DismissListener.activity).binding.layoutStopLossPrice.setBackgroundResource(R.drawable.bg_input_default)
            }
        }
    }
}

// Four of these inputs go by other names in the form's binding (the pairs of ConditionOrderCallback:
// 0 shoushu, 2 order price, 3 zyj, 4 zsj); layoutTriggerPrice is a field of its own.
private val PopConnditionBinding.layoutVolume get() = shoushuLayout
private val PopConnditionBinding.layoutOrderPrice get() = orderPriceLayout
private val PopConnditionBinding.layoutTakeProfitPrice get() = zyjLayout
private val PopConnditionBinding.layoutStopLossPrice get() = zsjLayout
