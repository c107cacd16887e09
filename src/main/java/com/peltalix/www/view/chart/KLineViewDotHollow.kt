/*
 * Factory invoked with no arguments that returns a new ImageView with the B0 background, hidden
 * with GONE until a caller shows it.
 */
package com.peltalix.www.view.chart

import android.content.Context
import android.widget.ImageView
import com.peltalix.www.R

/**
 * 创建默认隐藏的空心圆点视图。
 */
internal class KLineViewDotHollow(private val context: Context) : Function0<ImageView> {
    override fun invoke(): ImageView {
        return ImageView(context).apply {
            setBackgroundResource(R.drawable.B0)
            visibility = android.view.View.GONE
        }
    }
}
