package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.R
import razerdp.basepopup.BasePopupWindow

/**
 * What the chart's drawing bars share: a bar under the chart that leaves the chart usable (no
 * dim, touches outside pass through), showing the line the user dragged and its price; "添加"
 * draws a new line, "确定" saves the dragged line, "删除" removes it, "取消" closes the bar.
 */
abstract class DrawLinePopWindow(context: Context, layout: Int, title: String) :
    BasePopupWindow(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    val barBinding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)
    protected val priceText: TextView = barBinding.root.findViewById(R.id.price_text)
    protected val addButton: TextView = barBinding.root.findViewById(R.id.add_button)
    protected val confirmButton: TextView = barBinding.root.findViewById(R.id.confirm_button)
    protected val deleteButton: TextView = barBinding.root.findViewById(R.id.delete_button)
    private var onShow: (() -> Unit)? = null

    /** The line the user dragged last; null before a drag. */
    var entity: OrderEntity? = null
        private set

    init {
        setContentView(barBinding.root)
        setPopupGravity(Gravity.BOTTOM)
        setBackground(null)
        setOutSideDismiss(false)
        setOutSideTouchable(true)
        barBinding.root.findViewById<TextView>(R.id.title_text).text = title
        addButton.text = "添加"
        confirmButton.text = "确定"
        deleteButton.text = "删除"
        barBinding.root.findViewById<TextView>(R.id.cancel_button).apply {
            text = "取消"
            setOnClickListener { dismiss() }
        }
        addButton.setOnClickListener { onAdd() }
        confirmButton.setOnClickListener { entity?.let { onConfirm(it) } }
        deleteButton.setOnClickListener { entity?.let { onDelete(it) } }
        showEntity(null)
    }

    /** Runs each time the bar shows (the chart enters its drawing mode). */
    fun setOnShowListener(block: () -> Unit) {
        onShow = block
    }

    override fun onShowing() {
        super.onShowing()
        onShow?.invoke()
    }

    protected fun showEntity(e: OrderEntity?) {
        entity = e
        priceText.text = e?.let { "${it.priceTag} ${it.price}" } ?: "拖动线条设置价格"
        confirmButton.isEnabled = e != null
        deleteButton.visibility = if (e != null && e.id.isNotBlank()) View.VISIBLE else View.GONE
    }

    protected open fun onAdd() {}
    protected abstract fun onConfirm(e: OrderEntity)
    protected abstract fun onDelete(e: OrderEntity)
}
