/*
 * A centred text view that shows a default arrow string when the layout sets no text. A tap
 * finishes the Activity found by unwrapping the view's context.
 */
package com.peltalix.www.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.peltalix.www.R

/**
 * The back arrow of a screen's title bar: a tap finishes the activity that shows it.
 */
class BackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Text from XML is applied by the superclass constructor before this block runs, so it is
        // kept.
        if (text.isNullOrEmpty()) text = context.getString(R.string.back_arrow)
        gravity = Gravity.CENTER
        setOnClickListener { hostActivity(getContext())?.finish() }
    }

    /**
     * Walks down ContextWrapper base contexts, because a view may be inflated with a wrapper
     * rather than the Activity itself. A context with no Activity gives null, and the tap then
     * does nothing.
     */
    private fun hostActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> hostActivity(context.baseContext)
        else -> null
    }
}
