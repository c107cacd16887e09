/*
 * Shows a centered, masked popup for entering a K-line period. It inflates its layout once through
 * a lazy binding, scales in and out over 300 ms, and forwards taps to an optional
 * PeriodActionListener. Callers set the listener and call setPeriodType to fill the type label and
 * the allowed-range hint. The keyboard opens automatically for the a1 view.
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
import com.peltalix.www.databinding.PopAddKlinePeriodBinding
import razerdp.basepopup.BasePopupWindow

/**
 * The -2 size arguments equal WRAP_CONTENT, so the popup sizes itself to its layout.
 */
class AddKlinePeriodPopWindow(val mContext: Context) : BasePopupWindow(mContext, -2, -2),
    View.OnClickListener {
    interface PeriodActionListener {
        fun cancel()
        fun onConfirm()
        fun type()
    }

    private var listener: PeriodActionListener? = null

    /**
     * Lazy, so the binding is inflated once and shared by init, setPeriodType and any caller of
     * getBinding.
     */
    private val bindingLazy: Lazy<PopAddKlinePeriodBinding> = lazy {
        val binding = DataBindingUtil.inflate<PopAddKlinePeriodBinding>(LayoutInflater.from(mContext), R.layout.a1, null, false)
        binding
    }

    final fun getBinding(): PopAddKlinePeriodBinding {
        return bindingLazy.value
    }

    /**
     * Runs at construction, and its first getBinding call triggers the inflation, so the content
     * view exists before click listeners are attached.
     */
    init {
        setContentView(getBinding().root)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        setKeyboardAdaptive(true)
        setAutoShowKeyboard(getBinding().a1, true)
        // 设置点击监听器
        getBinding().Z0.setOnClickListener(this)
        getBinding().Y0.setOnClickListener(this)
        getBinding().c1.setOnClickListener(this)
    }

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
     * Taps are dispatched by view id. With no listener set nothing happens, and any other id is
     * ignored.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.n0) { // 取消
            listener?.cancel()
        } else if (id == R.id.d) {// 确定
            listener?.onConfirm()
        } else if (id == R.id.i8) {// 类型
            listener?.type()
        }
    }

    /**
     * Maps type codes 1 to 6 to a label and a range hint. For example, type 2 puts the R0 string
     * in c1 and formats "1-180" into I1 for b1. Any other code blanks the label and passes an
     * empty range.
     */
    fun setPeriodType(type: Int) {
        val text:String
        val period:String
        when (type) {
            1 -> {
                text = context.getString(R.string.P1)
                period = "5-900,且是5的整倍数"
            }

            2 -> {
                text = context.getString(R.string.R0)
                period = "1-180"
            }

            3 -> {
                text = context.getString(R.string.p0)
                period = "1-24"
            }

            4 -> {
                text = context.getString(R.string.K)
                period = "1-500"
            }

            5 -> {
                text = context.getString(R.string.D2)
                period = "1-100"
            }

            6 -> {
                text = context.getString(R.string.Y0)
                period = "1-100"
            }

            else -> {
                text = ""
                period = ""
            }
        }

        getBinding().c1.text = text
        getBinding().b1.text = mContext.getString(R.string.I1, period)
    }

    fun getListener(): PeriodActionListener? {
        return listener
    }

    fun setListener(listener: PeriodActionListener?) {
        this.listener = listener
    }
}
