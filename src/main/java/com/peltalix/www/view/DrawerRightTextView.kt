/*
 * Builds a horizontal drawer row from the drawer_right layout, holding an icon, a label, a divider
 * line and an unread marker, configured through the DrawerRight styled attributes. The init block
 * reads the attributes first, then inflates the layout into this view and applies them. setText
 * and setUnreadCount update the label and the marker afterwards.
 */
package com.peltalix.www.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.peltalix.www.R

/**
 * 右侧含有文本的view
 */
@SuppressLint("MissingInflatedId")
class DrawerRightTextView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {
    private var icon: View
    private var text: TextView
    private var line: View
    private var unread: View

    init {
        /** 获取自定义属性 */
        var tv = ""
        var src = 0
        var showLine = false
        attrs?.let {
            val typeArray =
                context.obtainStyledAttributes(attrs, R.styleable.DrawerRight)
            try {
                src = typeArray.getResourceId(R.styleable.DrawerRight_icon, 0)
                tv = typeArray.getString(R.styleable.DrawerRight_tv) ?: ""
                // The divider defaults to shown when the attribute is absent from XML. When no
                // attrs are passed at all, showLine stays false and the line is hidden.
                showLine = typeArray.getBoolean(R.styleable.DrawerRight_showLine, true)
            } finally {
                typeArray.recycle()
            }
        }
        orientation = HORIZONTAL
        val inflate = LayoutInflater.from(mContext)
            .inflate(R.layout.drawer_right, this, true)
        icon = inflate.findViewById(R.id.icon)
        text = inflate.findViewById(R.id.tv)
        line = inflate.findViewById(R.id.line)
        unread = inflate.findViewById(R.id.tv_unread_count)
        // An empty label leaves the text the layout already defines.
        if (tv.isNotEmpty()) {
            text.text = tv
        }
        if (showLine) {
            line.visibility = VISIBLE
        } else line.visibility = GONE
        /** 加载位图时先进行判断  */
        if (src > 0) {
            icon.setBackgroundResource(src)
        }

    }

    fun setText(tv: String) {
        text.text = tv
    }

    /**
     * The flag only toggles the marker's visibility; no number is written into it.
     */
    fun setUnreadCount(count: Boolean) {
        if (count) {
            unread.visibility = VISIBLE
        } else {
            unread.visibility = GONE
        }
    }

}
