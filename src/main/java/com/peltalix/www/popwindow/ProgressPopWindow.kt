package com.peltalix.www.popwindow

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.peltalix.www.R
import razerdp.basepopup.BasePopupWindow

/**
 * Loading indicator shown over the page while a request runs. A touch outside does not close it;
 * back still does, so a stuck request never locks the page.
 */
class ProgressPopWindow(mContext: Context) : BasePopupWindow(
    mContext,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {

    init {
        setContentView(R.layout.pop_progress)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Puts text into the view with the given id; empty text hides that view again.
     */
    fun showText(text: String?, viewId: Int) {
        val textView = findViewById<TextView>(viewId) ?: return
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
