/*
 * Fills the tooltip's text fields from one crosshair point, its predecessor and the quote, then
 * makes the view visible; dismiss() hides it again. Every number is formatted with the quote's py
 * precision.
 */
package com.peltalix.www.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.github.brivelio.entities.Highlight
import com.github.brivelio.entities.KEntity
import com.peltalix.www.R
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.databinding.ViewTimeIndexBinding
import com.peltalix.www.utils.CommonUtils
import com.peltalix.www.utils.DateUtils

/**
 * The timeline's crosshair tooltip (the time-share twin of KlineIndexView): time, price at the
 * crosshair, change of the point against the previous settle (or close), average price, volume.
 * Hidden until show() fills it.
 */
class TimeIndexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val bindView: ViewTimeIndexBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_time_index, this, true)

    init {
        orientation = VERTICAL
        visibility = GONE
    }

    fun show(highlight: Highlight, curItem: KEntity, preItem: KEntity?, quote: QuoteBean) {
        val py = quote.py
        bindView.time.text = DateUtils.formatDate(curItem.timeStamp, "MM-dd HH:mm")
        // The price is the crosshair's y value, not the point's close.
        bindView.price.text = CommonUtils.formatPrice(highlight.valueY, py)
        // The previous settle is used when it is positive; otherwise the previous close is used.
        val base = if (quote.pslp > 0) quote.pslp else quote.pclp
        val close = curItem.close ?: 0.0
        // With no positive base, the change is measured against the previous point's close, or is
        // 0 when there is none. For example, close 105 with base 100 gives a change of 5.
        val chg = if (base > 0) close - base else close - (preItem?.close ?: close)
        val color = if (chg > 0) R.color.quote_up else if (chg < 0) R.color.quote_down else R.color.f0
        // The percent is appended only when base > 0, which avoids dividing by zero. With chg 5
        // and base 100, the percent is 5.0.
        bindView.chg.text = CommonUtils.formatValue(chg, py) + if (base > 0) " " + CommonUtils.formatPercent(chg / base * 100.0) + "%" else ""
        bindView.chg.setTextColor(CommonUtils.getColor(context, color))
        bindView.avg.text = CommonUtils.formatValue(curItem.avg ?: 0.0, py)
        bindView.volume.text = CommonUtils.formatVolume(curItem.volume)
        visibility = VISIBLE
    }

    fun dismiss() {
        visibility = GONE
    }
}
