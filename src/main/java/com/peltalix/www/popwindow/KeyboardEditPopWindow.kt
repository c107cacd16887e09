package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.databinding.PopKeyboardEditBinding
import java.math.BigDecimal
import razerdp.basepopup.BasePopupWindow

/**
 * Number keyboard along the bottom of the screen. It edits a value of its own, shown in its top
 * line, and hands it back through [OnConfirmListener] on 确定. A [KeyListener] instead hears every
 * key, for pages that keep the value themselves; with one set the price keys show too. 确定 and
 * 隐藏 close the keyboard; every close reaches both listeners' dismiss callbacks and clears the
 * value.
 */
class KeyboardEditPopWindow(mContext: Context) : BasePopupWindow(
    mContext,
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
), View.OnClickListener {

    /**
     * Every key, each with an empty default so that a page overrides only the keys it uses. Pages
     * name some keys differently; each default passes on to the next name of the same key.
     */
    interface KeyListener {
        fun onDigitInput(str: String) = onInput(str)
        fun onInput(str: String) {}
        fun onIncrease() = onAdd()
        fun onAdd() = onPlus()
        fun onPlus() {}
        fun onDecrease() = onSubtract()
        fun onSubtract() = onMinus()
        fun onMinus() {}
        fun onDelete() {}
        fun onClear() {}
        fun onDot() {}
        fun onConfirm() {}
        fun onHide() {}
        fun dismiss() {}
        fun onOpponentPrice() {}
        fun onQueuePrice() {}
        fun onLastPrice() = onLatestPrice()
        fun onLatestPrice() {}
        fun onMarketPrice() {}
        fun onOverPrice() {}
        fun onUpperLimitPrice() = onLimitUpPrice()
        fun onLimitUpPrice() = onLimitPrice()
        fun onLimitPrice() = onBuy()
        fun onBuy() {}
        fun onLowerLimitPrice() = onLimitDownPrice()
        fun onLimitDownPrice() = onCancel()
        fun onCancel() = onSell()
        fun onSell() {}
    }

    fun interface OnConfirmListener {
        fun onConfirm(value: String)
    }

    fun interface OnDismissListener {
        fun onDismiss()
    }

    private val binding: PopKeyboardEditBinding by lazy {
        DataBindingUtil.inflate<PopKeyboardEditBinding>(LayoutInflater.from(mContext), R.layout.pop_keyboard_edit, null, false)
    }

    private var keyListener: KeyListener? = null
    private var confirmListener: OnConfirmListener? = null
    private var dismissListener: OnDismissListener? = null
    private val value = StringBuilder()

    /**
     * 1: a whole number (lots); any other type: a price, which may hold one decimal point.
     */
    private var inputType = 2

    private val digitKeys by lazy {
        listOf(binding.key0, binding.key1, binding.key2, binding.key3, binding.key4,
            binding.key5, binding.key6, binding.key7, binding.key8, binding.key9)
    }

    init {
        setContentView(binding.root)
        setPopupGravity(Gravity.BOTTOM)
        setBackgroundColor(0)
        digitKeys.forEach { it.setOnClickListener(this) }
        listOf(binding.keyHide, binding.keyOpponent, binding.keyQueue, binding.keyLast, binding.keyMarket,
            binding.keyOver, binding.keyPlus, binding.keyMinus, binding.keyLimitUp, binding.keyLimitDown,
            binding.keyDelete, binding.keyClear, binding.keyDot, binding.keyConfirm).forEach { it.setOnClickListener(this) }
        showPriceKeys(false)
    }

    fun setKeyListener(listener: KeyListener?) {
        keyListener = listener
        showPriceKeys(listener != null)
    }

    fun setOnConfirmListener(listener: OnConfirmListener?) {
        confirmListener = listener
    }

    fun setOnDismissListener(listener: OnDismissListener?) {
        dismissListener = listener
    }

    fun setHint(hint: String?) {
        binding.tvInput.hint = hint
    }

    fun setInputType(type: Int) {
        inputType = type
        binding.keyDot.isEnabled = type != 1
        // A price typed before does not carry over into a whole-number field.
        if (type == 1 && value.contains('.')) {
            value.setLength(0)
            refresh()
        }
    }

    fun setKeyboardType(type: Int) = setInputType(type)

    fun setMode(mode: Int) = setInputType(mode)

    /**
     * Starts the edit from the given text, e.g. the field's current value.
     */
    fun setValue(text: String?) {
        value.setLength(0)
        value.append(text ?: "")
        refresh()
    }

    fun getValue(): String = value.toString()

    fun show() = showPopupWindow()

    private fun showPriceKeys(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.layoutPriceKeys.visibility = visibility
        binding.keyLimitUp.visibility = visibility
        binding.keyLimitDown.visibility = visibility
    }

    private fun refresh() {
        binding.tvInput.text = value
    }

    override fun onClick(v: View) {
        val digit = digitKeys.indexOf(v)
        if (digit >= 0) {
            typeDigit(digit.toString())
            keyListener?.onDigitInput(digit.toString())
            return
        }
        when (v.id) {
            R.id.key_dot -> {
                if (inputType != 1 && !value.contains('.')) {
                    if (value.isEmpty()) value.append('0')
                    value.append('.')
                    refresh()
                }
                keyListener?.onDot()
            }
            R.id.key_delete -> {
                if (value.isNotEmpty()) value.deleteCharAt(value.length - 1)
                refresh()
                keyListener?.onDelete()
            }
            R.id.key_clear -> {
                value.setLength(0)
                refresh()
                keyListener?.onClear()
            }
            R.id.key_plus -> {
                step(1)
                keyListener?.onIncrease()
            }
            R.id.key_minus -> {
                step(-1)
                keyListener?.onDecrease()
            }
            R.id.key_confirm -> {
                val text = value.toString()
                keyListener?.onConfirm()
                confirmListener?.onConfirm(text)
                dismiss()
            }
            R.id.key_hide -> {
                keyListener?.onHide()
                dismiss()
            }
            R.id.key_opponent -> keyListener?.onOpponentPrice()
            R.id.key_queue -> keyListener?.onQueuePrice()
            R.id.key_last -> keyListener?.onLastPrice()
            R.id.key_market -> keyListener?.onMarketPrice()
            R.id.key_over -> keyListener?.onOverPrice()
            R.id.key_limit_up -> keyListener?.onUpperLimitPrice()
            R.id.key_limit_down -> keyListener?.onLowerLimitPrice()
        }
    }

    /**
     * A lone "0" is replaced rather than extended, so 0 then 5 gives "5"; after a decimal point
     * zeros are kept.
     */
    private fun typeDigit(digit: String) {
        if (value.length >= MAX_LENGTH) return
        if (value.toString() == "0") value.setLength(0)
        value.append(digit)
        refresh()
    }

    /**
     * + and - move the value by one unit of its last decimal place (1 for a whole number, 0.1
     * for "3500.5"); it never goes below zero. An empty value counts as 0.
     */
    private fun step(direction: Int) {
        val current = value.toString().removeSuffix(".").ifEmpty { "0" }.toBigDecimalOrNull() ?: return
        val unit = BigDecimal.ONE.movePointLeft(current.scale().coerceAtLeast(0))
        val next = current.add(unit.multiply(BigDecimal(direction))).max(BigDecimal.ZERO)
        value.setLength(0)
        value.append(next.toPlainString())
        refresh()
    }

    override fun onDismiss() {
        super.onDismiss()
        value.setLength(0)
        refresh()
        keyListener?.dismiss()
        dismissListener?.onDismiss()
    }

    private companion object {
        const val MAX_LENGTH = 12
    }
}
