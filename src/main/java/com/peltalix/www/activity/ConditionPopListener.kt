package com.peltalix.www.activity

import android.widget.TextView

/**
 * The clicks of the condition form as ConditionTriggeredOrderActivity hears them: order type,
 * value, price type, direction, a numbered input, next (the confirm summary), reset and cancel;
 * the contract field opens the search.
 */
interface ConditionPopListener {
    fun onOrderTypeClick()
    fun onValueClick()
    fun onPriceTypeClick()
    fun onDirectionClick(isBuy: Boolean)
    fun onInputClick(view: TextView, index: Int)
    fun onNext()
    fun onReset()
    fun onCancel()
    fun onContractClick()
}
