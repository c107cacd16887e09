/*
 * A text view whose background switches between two XML-given drawable resources as the isCheck
 * flag changes.
 */
package com.peltalix.www.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.peltalix.www.R

class SelectTextView @JvmOverloads constructor(
    val mContext: Context, attrs: AttributeSet? = null)
    : AppCompatTextView(mContext, attrs) {
    var isCheck: Boolean = false
        set(value) {
            // Only a real change redraws, so assigning the current value again does nothing.
            if (field != value) {
                field = value
                updateDrawableState()
            }
        }

    private var selectBg : Int
    private var unSelectBg : Int

    private fun updateDrawableState() {
       setBackgroundResource(if (isCheck) selectBg else unSelectBg)
    }

    init {
        var check = false
        var select = 0
        var unSelect = 0
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.SelectTextView).apply {
                try {
                    check = getBoolean(R.styleable.SelectTextView_isCheck, false)
                    select = getResourceId(R.styleable.SelectTextView_selectBg, R.drawable.bg_select_text)
                    unSelect = getResourceId(R.styleable.SelectTextView_unSelectBg, R.drawable.bg_select_text)
                } finally {
                    recycle()
                }
            }
        }

        // Both resources must be set before isCheck, because its setter reads them. The explicit
        // update below covers check being false, where the setter skips since the value is
        // unchanged. Without attrs both stay 0, which clears the background.
        selectBg = select
        unSelectBg = unSelect
        isCheck = check
        updateDrawableState()
    }
}
