/*
 * Shows a centered, masked confirmation popup that scales in and out over 300 ms and reports
 * confirm or cancel taps to an optional AuthActionListener. The binding is inflated lazily on its
 * first use in init. An arbitrary tag lets callers attach context and read it back when a callback
 * fires.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.databinding.PopAuthBinding
import razerdp.basepopup.BasePopupWindow

/**
 * The -2 width and height equal WRAP_CONTENT.
 */
class AuthPopWindow(val mContext: Context) : BasePopupWindow(mContext, -2, -2),
    View.OnClickListener {
    interface AuthActionListener {
        fun onCancel()
        fun onConfirm()

    }

    /**
     * Opaque caller data, only stored and returned here.
     */
    private var tag: Any? = null
    private var listener: AuthActionListener? = null

    private val bindingLazy: Lazy<PopAuthBinding> = lazy {
        val binding = DataBindingUtil.inflate<PopAuthBinding>(LayoutInflater.from(mContext), R.layout.b1, null, false)
        binding
    }

    private fun getBinding(): PopAuthBinding {
        return bindingLazy.value
    }

    init {
        setContentView(getBinding().root)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        // 设置点击监听器
        getBinding().Y0.setOnClickListener(this)
        getBinding().Z0.setOnClickListener(this)
    }

    /**
     * Shrinks to zero around the centre, the reverse of the show animation.
     */
    override fun onCreateDismissAnimation(): Animation {
        val animate: Animation = ScaleAnimation(
            1f, 0f, 1f, 0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )

        animate.duration = 300
        return animate
    }

    override fun onCreateShowAnimation(): Animation {
        val animate: Animation = ScaleAnimation(
            0f, 1f, 0f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animate.duration = 300
        return animate
    }

    /**
     * Only the c8 and f8 ids trigger callbacks. Other ids, or a null listener, are ignored.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.c8) {
            listener?.onConfirm()
        } else if (id == R.id.f8) {
            listener?.onCancel()
        }
    }

    fun getTag(): Any? {
        return tag
    }

    fun setTag(tag: Any?) {
        this.tag = tag
    }

    fun getListener(): AuthActionListener? {
        return listener
    }

    fun setListener(listener: AuthActionListener?) {
        this.listener = listener
    }
}
