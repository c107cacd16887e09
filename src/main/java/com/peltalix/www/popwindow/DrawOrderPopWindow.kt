/*
 * Bar for condition-order lines. It keeps the base bar's dragged OrderEntity and maps 添加, 确定 and
 * 删除 to add, modify and cancel on a DrawOrderListener. With no listener set, the buttons do
 * nothing.
 */
package com.peltalix.www.popwindow

import android.content.Context
import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.R

/** The drawing bar of limit (condition) orders: add an order line, place / move one, cancel one. */
class DrawOrderPopWindow(context: Context) : DrawLinePopWindow(context, R.layout.pop_draw_limit_order, "限价单画线") {

    interface DrawOrderListener {
        fun onAddOrder()
        fun onModifyOrder(order: OrderEntity)
        fun onCancelOrder(order: OrderEntity)
    }

    private var listener: DrawOrderListener? = null

    fun setOnDrawListener(l: DrawOrderListener?) { listener = l }

    /**
     * Delete shows only for an order with a non-blank id.
     */
    fun setOrderEntity(e: OrderEntity?) = showEntity(e)

    override fun onAdd() { listener?.onAddOrder() }
    override fun onConfirm(e: OrderEntity) { listener?.onModifyOrder(e) }
    override fun onDelete(e: OrderEntity) { listener?.onCancelOrder(e) }
}
