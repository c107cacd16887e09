package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.databinding.PopFdzstipBinding
import razerdp.basepopup.BasePopupWindow

/**
 * Centred help text on the floating stop (浮动止损), opened from the stop forms' tip; a tap outside
 * closes it.
 */
class FdzsPopWindow(mContext: Context) : BasePopupWindow(
    mContext,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {

    private val binding: PopFdzstipBinding by lazy {
        DataBindingUtil.inflate<PopFdzstipBinding>(LayoutInflater.from(mContext), R.layout.pop_fdzstip, null, false)
    }

    init {
        setContentView(binding.root)
        setPopupGravity(Gravity.CENTER)
    }

    fun show() = showPopupWindow()
}
