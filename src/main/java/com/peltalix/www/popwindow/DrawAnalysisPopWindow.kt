/*
 * Bar for chart analysis lines: it tracks a CustomLineEntity instead of the base bar's OrderEntity
 * and reports 确定 and 删除 to a DrawAnalysisListener with that line. Until setLineEntity passes a
 * line, confirm stays disabled and delete hidden, as the base class's showEntity(null) left them.
 */
package com.peltalix.www.popwindow

import android.content.Context
import com.github.brivelio.entities.CustomLineEntity
import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.R

/** The drawing bar of analysis lines: keep the line drawn on the chart, or delete it. */
class DrawAnalysisPopWindow(context: Context) : DrawLinePopWindow(context, R.layout.pop_draw_analysis, "画线分析") {

    interface DrawAnalysisListener {
        fun onSaveLine(line: CustomLineEntity, isCreateBroken: Boolean)
        fun onDeleteLine(line: CustomLineEntity)
    }

    private var listener: DrawAnalysisListener? = null
    /** The analysis line being drawn; null before one is drawn. */
    var lineEntity: CustomLineEntity? = null
        private set
    private var isCreateBroken = false

    init {
        addButton.visibility = android.view.View.GONE
    }

    fun setOnDrawListener(l: DrawAnalysisListener?) { listener = l }

    fun setLineEntity(line: CustomLineEntity?, isCreateBroken: Boolean) {
        lineEntity = line
        this.isCreateBroken = isCreateBroken
        confirmButton.isEnabled = line != null
        // Unlike the base bar, delete shows for any non-null line, with no id check.
        deleteButton.visibility = if (line != null) android.view.View.VISIBLE else android.view.View.GONE
        priceText.text = if (line != null) "已画线" else "在图上画线"
    }

    /**
     * Runs after the base class's init, so these listeners replace the base ones that read entity.
     */
    init {
        confirmButton.setOnClickListener { lineEntity?.let { listener?.onSaveLine(it, isCreateBroken) } }
        deleteButton.setOnClickListener { lineEntity?.let { listener?.onDeleteLine(it) } }
    }

    /**
     * Left empty because the listeners set above no longer call them.
     */
    override fun onConfirm(e: OrderEntity) {}
    override fun onDelete(e: OrderEntity) {}
}
