package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.databinding.PopTabBinding
import razerdp.basepopup.BasePopupWindow

/**
 * A short list of choices, by default the actions on a long-pressed order (0 删除, 1 修改). Picking
 * one reports its index, closes the list and, for the order actions, tells the action listener:
 * 0 cancels the selected order, 1 opens it for editing.
 */
class TabPopWindow(mContext: Context) : BasePopupWindow(
    mContext,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {

    fun interface TabPopWindowCallback {
        fun onSelect(type: Int)
    }

    /**
     * Pages name the two actions differently; each default passes on to the other name.
     */
    interface TabPopWindowActionListener {
        fun onOrderSelected() = onConfirm()
        fun onConfirm() {}
        fun cancelSelectedOrder() = onCancel()
        fun onCancel() {}
    }

    private val binding: PopTabBinding by lazy {
        DataBindingUtil.inflate<PopTabBinding>(LayoutInflater.from(mContext), R.layout.pop_tab, null, false)
    }

    private val hostContext = mContext
    private var callback: TabPopWindowCallback? = null
    private var actionListener: TabPopWindowActionListener? = null
    private var tabs: List<String> = ORDER_ACTIONS
    private var selected = -1

    init {
        setContentView(binding.root)
        setPopupGravity(Gravity.CENTER)
        buildTabs()
    }

    fun setListener(listener: TabPopWindowCallback?) {
        callback = listener
    }

    fun setListener(listener: TabPopWindowActionListener?) {
        actionListener = listener
    }

    fun setOnTabSelectedListener(listener: TabPopWindowCallback?) = setListener(listener)

    /**
     * Replaces the choices, e.g. with the condition-order types.
     */
    fun setTabs(labels: List<String>) {
        tabs = labels
        selected = -1
        buildTabs()
    }

    /**
     * Shows the list under the anchor with the current choice marked.
     */
    fun show(selectedType: Int, anchor: View) {
        selected = selectedType
        buildTabs()
        setPopupGravity(Gravity.BOTTOM)
        showPopupWindow(anchor)
    }

    /**
     * Drops the mark after the marked entry went away (e.g. its order was deleted).
     */
    fun refresh() {
        selected = -1
        buildTabs()
    }

    private fun buildTabs() {
        val container = binding.tabContainer
        container.removeAllViews()
        val padding = (hostContext.resources.displayMetrics.density * 12).toInt()
        tabs.forEachIndexed { index, label ->
            val tab = TextView(hostContext)
            tab.text = label
            tab.gravity = Gravity.CENTER
            tab.setPadding(padding, padding, padding, padding)
            tab.setTextColor(hostContext.getColor(if (index == selected) R.color.colorPrimary else R.color.binding_text))
            tab.setOnClickListener { select(index) }
            container.addView(tab, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun select(index: Int) {
        selected = index
        dismiss()
        callback?.onSelect(index)
        if (tabs === ORDER_ACTIONS) {
            when (index) {
                0 -> actionListener?.cancelSelectedOrder()
                1 -> actionListener?.onOrderSelected()
            }
        }
    }

    private companion object {
        val ORDER_ACTIONS = listOf("删除", "修改")
    }
}
