/*
 * Builds a horizontal settings row from XML attributes: a leading icon, a label, an optional
 * two-option radio switch, an optional end icon and a divider line. The init block reads the
 * attributes into locals, inflates the row layout, then applies texts and visibilities. A
 * RadioGroup listener keeps the two switch buttons' checked state and backgrounds in step, and
 * reports the choice through the callback set by setSwitchClickRun. checkRadio sets the switch
 * from code, setFinger dims part of the row and setText replaces the label.
 */
package com.peltalix.www.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.peltalix.www.R

@SuppressLint("MissingInflatedId")
class SettingTextView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(mContext, attrs, defStyleAttr) {
    private val icon : ImageView
    private val text : TextView
    private val line : View
    private val openTv : TextView
    private val closeTv : TextView
    private val switchLayout : RadioGroup
    private val endIcon : ImageView

    init {
        // 初始化控件
        orientation = HORIZONTAL
        // These defaults apply when no attrs are given: no icon and empty strings, with the line
        // and start icon shown and the switch and end icon hidden.
        var icon = 0
        var top = ""
        var o = ""
        var c = ""
        var line = false
        var switch = false
        var end = false
        var start = true
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.SettingTextView).apply {
                try {
                    icon = getResourceId(R.styleable.SettingTextView_icon, 0)
                    top = getString(R.styleable.SettingTextView_tv) ?: ""
                    o = getString(R.styleable.SettingTextView_open) ?: ""
                    c = getString(R.styleable.SettingTextView_close) ?: ""
                    line = getBoolean(R.styleable.SettingTextView_showLine, true)
                    switch = getBoolean(R.styleable.SettingTextView_showSwitch, false)
                    end = getBoolean(R.styleable.SettingTextView_showEndIcon, false)
                    start = getBoolean(R.styleable.SettingTextView_showIcon, true)
                } finally {
                    recycle()
                }
            }
        }
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.view_setting_text,this,true)
        this.icon = inflate.findViewById(R.id.icon)
        this.text  = inflate.findViewById(R.id.tv)
        this.line  = inflate.findViewById(R.id.line)
        this.openTv  = inflate.findViewById(R.id.open)
        this.closeTv  = inflate.findViewById(R.id.close)
        this.switchLayout = inflate.findViewById(R.id.switch_layout)
        this.endIcon = inflate.findViewById(R.id.end_icon)
        this.icon.setImageResource(icon)
        // Empty strings keep whatever text the inflated layout already holds.
        if (top.isNotEmpty()) text.text = top
        if (switch) switchLayout.visibility = View.VISIBLE else switchLayout.visibility = View.GONE
        if (end) endIcon.visibility = View.VISIBLE else endIcon.visibility = View.GONE
        if (start) this.icon.visibility = View.VISIBLE else this.icon.visibility = View.GONE
        if (line) this.line.visibility = View.VISIBLE else this.line.visibility = View.GONE
        if (o.isNotEmpty()) openTv.text = o
        if (c.isNotEmpty()) closeTv.text = c
        // 设置属性值，如果有的话
        if (icon > 0) {
            this.icon.setImageResource(icon)
        } else {
            this.icon.visibility = View.GONE
        }
        // Marks the chosen button, swaps both backgrounds, then tells the callback. While no
        // callback is set, only the visuals change.
        switchLayout.setOnCheckedChangeListener{ group, checkedId ->
            if (checkedId == R.id.open) {
                group.findViewById<RadioButton>(checkedId).isChecked = true
                group.findViewById<RadioButton>(checkedId).setBackgroundResource(R.drawable.bg_switch_checked)
                group.findViewById<RadioButton>(R.id.close).isChecked = false
                group.findViewById<RadioButton>(R.id.close).setBackgroundResource(R.drawable.bg_switch_unchecked)
                switchClickRun?.open()
            } else if (checkedId == R.id.close) {
                group.findViewById<RadioButton>(checkedId).isChecked = true
                group.findViewById<RadioButton>(checkedId).setBackgroundResource(R.drawable.bg_switch_checked)
                group.findViewById<RadioButton>(R.id.open).isChecked = false
                group.findViewById<RadioButton>(R.id.open).setBackgroundResource(R.drawable.bg_switch_unchecked)
                switchClickRun?.close()
            }
        }
    }

    /**
     * Stays null until setSwitchClickRun is called, which the listener above tolerates through its
     * safe calls.
     */
    private var switchClickRun: SettingTextView.OnSwitchCallback? = null

    fun setSwitchClickRun(switchClickRun: SettingTextView.OnSwitchCallback?) {
        this.switchClickRun = switchClickRun
    }

    /**
     * True selects the open option and false the close option, each with matching backgrounds.
     * Because the buttons sit in the RadioGroup, a change of checked button here also reaches the
     * group listener and so the callback.
     */
    fun checkRadio(check : Boolean) {
        when(check) {
            true -> {
                switchLayout.findViewById<RadioButton>(R.id.open).isChecked = true
                switchLayout.findViewById<RadioButton>(R.id.open).setBackgroundResource(R.drawable.bg_switch_checked)
                switchLayout.findViewById<RadioButton>(R.id.close).isChecked = false
                switchLayout.findViewById<RadioButton>(R.id.close).setBackgroundResource(R.drawable.bg_switch_unchecked)
            }

            false -> {
                switchLayout.findViewById<RadioButton>(R.id.open).isChecked = false
                switchLayout.findViewById<RadioButton>(R.id.open).setBackgroundResource(R.drawable.bg_switch_unchecked)
                switchLayout.findViewById<RadioButton>(R.id.close).isChecked = true
                switchLayout.findViewById<RadioButton>(R.id.close).setBackgroundResource(R.drawable.bg_switch_checked)
            }
        }
    }

    /**
     * True drops the label, icon and switch to 40% opacity, and false restores them. The end icon
     * and line are left unchanged.
     */
    fun setFinger(finger : Boolean) {
        if (finger) {
            text.alpha = 0.4f
            icon.alpha = 0.4f
            switchLayout.alpha = 0.4f
        } else {
            text.alpha = 1f
            icon.alpha = 1f
            switchLayout.alpha = 1f
        }
    }

    fun setText(tv: String) {
        text.text = tv
    }

    /**
     * open is called when the open button becomes checked, and close when the close button does.
     */
    public interface OnSwitchCallback {
        fun open()
        fun close()
    }
}
