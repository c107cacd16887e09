/*
 * Bar for stop profit and loss lines, with 添加 hidden. 确定 and 删除 on the dragged OrderEntity go to a
 * DrawStopListener as modify and delete. setOrderEntity also records the contract code, which
 * callers can read from contractCode.
 */
package com.peltalix.www.popwindow

import android.content.Context
import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.R

/** The drawing bar of stop profit / loss lines: move a stop's trigger, delete it. */
class DrawStopLossPopWindow(context: Context) : DrawLinePopWindow(context, R.layout.pop_draw_stoploss, "止盈止损画线") {

    interface DrawStopListener {
        fun onModifyStop(order: OrderEntity)
        fun onDeleteStop(order: OrderEntity)
    }

    private var listener: DrawStopListener? = null
    /**
     * Empty until the first setOrderEntity call.
     */
    var contractCode: String = ""
        private set

    init {
        addButton.visibility = android.view.View.GONE
    }

    fun setOnDrawListener(l: DrawStopListener?) { listener = l }

    fun setOrderEntity(e: OrderEntity?, contractCode: String) {
        this.contractCode = contractCode
        showEntity(e)
    }

    override fun onConfirm(e: OrderEntity) { listener?.onModifyStop(e) }
    override fun onDelete(e: OrderEntity) { listener?.onDeleteStop(e) }
}
