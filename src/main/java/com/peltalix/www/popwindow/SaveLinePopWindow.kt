package com.peltalix.www.popwindow

import android.content.Context
import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.R

/**
 * Asks whether to keep a line moved on the chart: "确定" keeps the moved line (`next`), "取消"
 * leaves the line as it was (`cur`).
 */
class SaveLinePopWindow(context: Context) : DrawLinePopWindow(context, R.layout.pop_save_line_tip, "保存画线") {

    interface SaveLineListener {
        fun onSave(cur: OrderEntity?, next: OrderEntity)
    }

    private var listener: SaveLineListener? = null
    private var cur: OrderEntity? = null

    init {
        addButton.visibility = android.view.View.GONE
    }

    fun setOnDrawListener(l: SaveLineListener?) { listener = l }

    fun setEntities(cur: OrderEntity?, next: OrderEntity) {
        this.cur = cur
        showEntity(next)
        deleteButton.visibility = android.view.View.GONE
    }

    override fun onConfirm(e: OrderEntity) {
        listener?.onSave(cur, e)
        dismiss()
    }

    override fun onDelete(e: OrderEntity) {}
}
