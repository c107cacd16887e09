package com.peltalix.www.popwindow

import android.content.Context
import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.R

/** The drawing bar of price warnings: add a warning line, save a dragged one, delete one. */
class WarningDrawPopWindow(context: Context) : DrawLinePopWindow(context, R.layout.pop_warning_draw, "预警画线") {

    interface DrawWarningListener {
        fun onAddWarn()
        fun onModifyWarn(order: OrderEntity)
        fun onCancelWarn(order: OrderEntity)
    }

    private var listener: DrawWarningListener? = null

    fun setOnDrawListener(l: DrawWarningListener?) { listener = l }

    fun setOrderEntity(e: OrderEntity?) = showEntity(e)

    override fun onAdd() { listener?.onAddWarn() }
    override fun onConfirm(e: OrderEntity) { listener?.onModifyWarn(e) }
    override fun onDelete(e: OrderEntity) { listener?.onCancelWarn(e) }
}
