/*
 * Supplies the settings for the chart's left-side labels: each invoke builds a new b_2.d_2 from a
 * listener bound to the view, one color resource and several sizes.
 */
package com.peltalix.www.view.chart

import android.content.Context
import com.github.brivelio.childchart.kchart.b_2
import com.peltalix.www.R

/**
 * 左边 label 的配置
 */
internal class KLineViewLeftLabelConfig(private val context: Context, private val view: KLineView) : () -> b_2.d_2 {

    override fun invoke(): b_2.d_2 {
        // The leading 5 is passed as a literal, and util b_2 is spelled out because the imported
        // b_2 names the kchart class.
        return b_2.d_2(
            5,
            KLineViewLeftLabelListener(view),
            com.github.brivelio.util.b_2.a(context, 11f),
            context.getColor(R.color.Y),
            com.github.brivelio.util.b_2.a(context, 1f),
            com.github.brivelio.util.b_2.a(context, 3f),
            com.github.brivelio.util.b_2.a(context, 3f)
        )
    }

}
