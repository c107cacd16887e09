/*
 * Connects the warning-line popup to the kline fragment: adding a warning draws a new line on the
 * chart, while modify and cancel events pass the order entity to the fragment's forwarding
 * methods.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.popwindow.WarningDrawPopWindow
import com.peltalix.www.utils.ContractUtils

/**
 * 预警画线回调 — 添加预警线，并转发预警实体的变更
 */
class ChartWarningCallback(private val fragment: FuturesKlineFragment) : WarningDrawPopWindow.DrawWarningListener {
    override fun onAddWarn() {
        // The warning name comes from the current contract code, which is null when no exchange is
        // selected.
        fragment.getBinding().chart.addWarn(warningName = ContractUtils.warningName(fragment.currentExchange?.contractCode))
    }

    override fun onModifyWarn(entity: OrderEntity) {
        fragment.forwardAddWarning(entity)
    }

    override fun onCancelWarn(entity: OrderEntity) {
        fragment.forwardRemoveWarning(entity)
    }
}
