package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.databinding.PopDefaultBinding
import razerdp.basepopup.BasePopupWindow

/**
 * Centred confirm dialog: an optional title, a message, a cancel and a confirm button and a close
 * mark. Pressing a button only reports it; the listener decides whether the dialog closes. With a
 * confirm-only listener, cancel closes the dialog.
 */
class DefaultPopWindow(mContext: Context) : BasePopupWindow(
    mContext,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
), View.OnClickListener {

    interface CancelConfirmListener {
        fun confirm()
        fun cancel()
    }

    interface ConfirmListener : CancelConfirmListener

    interface ActionListener : CancelConfirmListener

    fun interface OnConfirmListener {
        fun onConfirm()
    }

    fun interface DefaultPopWindowCallback : OnConfirmListener

    private val binding: PopDefaultBinding by lazy {
        DataBindingUtil.inflate<PopDefaultBinding>(LayoutInflater.from(mContext), R.layout.pop_default, null, false)
    }

    private var listener: CancelConfirmListener? = null

    init {
        setContentView(binding.root)
        setPopupGravity(Gravity.CENTER)
        binding.tvCancel.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.tvClose.setOnClickListener(this)
        binding.tvTitle.visibility = View.GONE
    }

    /**
     * An empty title hides the title line.
     */
    fun setContent(title: String?, content: String?) {
        binding.tvTitle.text = title
        binding.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvContent.text = content
    }

    fun setTitleAndContent(title: String?, content: String?) = setContent(title, content)

    fun showMessage(title: String?, content: String?) = setContent(title, content)

    /**
     * An empty text hides its button, which leaves a single-button dialog.
     */
    fun setButtonTexts(cancelText: String?, confirmText: String?) {
        binding.tvCancel.text = cancelText
        binding.tvCancel.visibility = if (cancelText.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvConfirm.text = confirmText
        binding.tvConfirm.visibility = if (confirmText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setButtonText(cancelText: String?, confirmText: String?) = setButtonTexts(cancelText, confirmText)

    fun setCancelButtonVisible(visible: Boolean) {
        binding.tvCancel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCloseButtonVisible(visible: Boolean) {
        binding.tvClose.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setConfirmListener(listener: CancelConfirmListener?) {
        this.listener = listener
    }

    fun setConfirmListener(listener: OnConfirmListener) {
        this.listener = object : CancelConfirmListener {
            override fun confirm() = listener.onConfirm()
            override fun cancel() = dismiss()
        }
    }

    fun show() = showPopupWindow()

    fun dismissWindow() = dismiss()

    /**
     * Without a listener both buttons just close the dialog; the close mark always does.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_confirm -> listener?.confirm() ?: dismiss()
            R.id.tv_cancel -> listener?.cancel() ?: dismiss()
            R.id.tv_close -> dismiss()
        }
    }
}
