/*
 * Supplies the settings for the chart's highest and lowest labels: each invoke builds a new
 * b_2.b_3 from a listener bound to the view, two color resources and three sizes.
 */
package com.peltalix.www.view.chart

import android.content.Context
import com.github.brivelio.childchart.kchart.b_2
import com.peltalix.www.R

/**
 * 最高最低的属性配置
 */
internal class KLineViewHighestAndLowestLabelConfig(private val context: Context, private val view: KLineView) : () -> b_2.b_3 {

    override fun invoke(): b_2.b_3 {
        // The util b_2 is written out in full because the imported b_2 already names the kchart
        // class.
        return b_2.b_3(
            KLineViewHighestAndLowestLabelListener(view),
            context.getColor(R.color.f0),
            context.getColor(R.color.Y),
            com.github.brivelio.util.b_2.a(context, 11f),
            com.github.brivelio.util.b_2.a(context, 1f),
            com.github.brivelio.util.b_2.a(context, 8f)
        )
    }

}
