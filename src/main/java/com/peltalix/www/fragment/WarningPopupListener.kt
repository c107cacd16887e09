/*
 * Routes the warning popup's three actions to the day-line fragment: add draws a warn on the
 * chart; modify and cancel pass the order on.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.popwindow.WarningDrawPopWindow
import com.peltalix.www.utils.ContractUtils

class WarningPopupListener(
    private val fragment: DayLineFragment2
) : WarningDrawPopWindow.DrawWarningListener {

    override fun onAddWarn() {
        // the first parameter of addWarn keeps its default value
        fragment.binding.dayLineView.addWarn(contractCode = ContractUtils.formatContract(fragment.exchangeBean?.contractCode))
    }

    override fun onModifyWarn(order: OrderEntity) {
        fragment.callCreateOrUpdateWarning(order)
    }

    override fun onCancelWarn(order: OrderEntity) {
        fragment.callCancelOrder(order)
    }
}
