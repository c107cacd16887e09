/*
 * Measures the RecyclerView the way LinearLayoutManager does, then lowers the measured height to a
 * pixel cap taken from maxHeightDp whenever the rows need more.
 */
package com.peltalix.www.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A vertical list that grows with its rows up to [maxHeightDp], then scrolls. */
class IPOMaxHeightLinearLayoutManager(context: Context, private val maxHeightDp: Int = 200) :
    LinearLayoutManager(context) {

    /**
     * Density turns dp into pixels, truncated: 200 dp at density 2.75 gives 550 px.
     */
    private val maxHeightPx = (maxHeightDp * context.resources.displayMetrics.density).toInt()

    override fun setMeasuredDimension(childrenBounds: android.graphics.Rect, wSpec: Int, hSpec: Int) {
        super.setMeasuredDimension(childrenBounds, wSpec, hSpec)
        val measuredW = RecyclerView.LayoutManager.chooseSize(wSpec, childrenBounds.width() + paddingLeft + paddingRight, minimumWidth)
        val measuredH = RecyclerView.LayoutManager.chooseSize(hSpec, childrenBounds.height() + paddingTop + paddingBottom, minimumHeight)
        // This only shrinks: a shorter list keeps the size set by super.
        if (measuredH > maxHeightPx) setMeasuredDimension(measuredW, maxHeightPx)
    }
}
