package com.peltalix.www.view.chart

import android.content.Context
import android.view.View
import com.github.brivelio.h_2

/**
 * What the chart library reports for a KLineView: a drag past the oldest bar asks for older bars,
 * a tap on the price chart or a sub-chart and a double tap go to the view's gesture listener.
 */
internal class KLineViewChartListener(private val view: KLineView, private val config: h_2, private val context: Context) :
    h_2.OnChartListener {
    override fun onLoadMore() = view.requestLoadMore()

    override fun onChildClick(x: Float, y: Float, childIndex: Int, view: View) {
        val listener = this.view.gestureListener() ?: return
        if (childIndex == 0) listener.lineChartClick(x, y, childIndex, view) else listener.barChartClick(childIndex, view)
    }

    override fun onDoubleClick(childIndex: Int) {
        view.gestureListener()?.doubleClick(childIndex)
    }
}
