/*
 * Fills and shows a floating panel with one candle's time, price, open, high, low, close, change,
 * percent change, volume and tr, using a data-binding layout. A caller passes the highlighted
 * point, the period, the candle and the candle before it to show. show fills every field, colours
 * the price fields through setUpDownColor, then makes the panel visible; dismiss hides it again.
 * Null candle fields are read as 0.0.
 */
package com.peltalix.www.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.github.brivelio.entities.Highlight
import com.github.brivelio.entities.KEntity
import com.peltalix.www.R
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.databinding.ViewKlineIndexBinding
import com.peltalix.www.utils.CommonUtils
import com.peltalix.www.utils.DateUtils

class KlineIndexView @JvmOverloads constructor(
    val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(mContext, attrs, defStyleAttr) {
    private val bindView : ViewKlineIndexBinding

    init {
        bindView = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.view_kline_index,this,true)
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_kline_index)
        isClickable = false
        // Starts hidden, so the panel appears only after show has filled it.
        visibility = GONE
    }

    /**
     * Picks the colour from the sign of gain. When gain is exactly zero it falls back to the sign
     * of chg, and a zero chg gives the down colour. For example, open 10 and close 12 give a gain
     * of -2, so open is drawn in the down colour.
     */
    private fun setUpDownColor(tv: TextView, gain : Double, chg : Double) {
        if (gain < 0) {
            tv.setTextColor(CommonUtils.getColor(context, R.color.quote_down))
        } else if (gain > 0) {
            tv.setTextColor(CommonUtils.getColor(context, R.color.quote_up))
        } else {
            if (chg > 0) {
                tv.setTextColor(CommonUtils.getColor(context, R.color.quote_up))
            } else {
                tv.setTextColor(CommonUtils.getColor(context, R.color.quote_down))
            }
        }
    }

    fun dismiss() {
        visibility = GONE
    }

    fun show(highlight: Highlight, mCurKPeriod: KlinePeriodBean, curItem : KEntity, preItem : KEntity?,quote : QuoteBean) {
        val py = quote.py
        bindView.price.text = CommonUtils.formatPrice(highlight.valueY, py)
        // Types 1, 2 and 3 include the hour and minute; any other type shows only month and day.
        when(mCurKPeriod.type) {
            1, 2, 3 -> {
                bindView.time.text = DateUtils.formatDate(curItem.timeStamp, "MM-dd HH:mm")
            }

            else -> {
                bindView.time.text = DateUtils.formatDate(curItem.timeStamp, "MM-dd")
            }
        }
        // This is the change against the previous close. With no previous candle it is 0, so
        // close, chg and gain all fall through to the down colour.
        val chg = if (preItem != null) ((curItem.close?: 0.0) - (preItem.close?: 0.0)) else 0.0
        bindView.open.text = CommonUtils.formatValue( curItem.open?: 0.0, py)
        setUpDownColor(bindView.open, (curItem.open?: 0.0) - (curItem.close?: 0.0), chg)
        bindView.high.text = CommonUtils.formatValue(curItem.high?: 0.0, py)
        setUpDownColor(bindView.high, (curItem.high?: 0.0) - (curItem.close?: 0.0), chg)
        bindView.low.text = CommonUtils.formatValue(curItem.low?: 0.0, py)
        setUpDownColor(bindView.low, (curItem.low?: 0.0) - (curItem.close?: 0.0), chg)
        bindView.close.text = CommonUtils.formatValue(curItem.close?: 0.0, py)
        setUpDownColor(bindView.close, chg, chg)

        val close = curItem.close?: 0.0
        // The ratio divides by the current close: a previous close of 10 and a close of 11 give
        // chg 1 and zf of about 0.0909, passed on as 9.09. A close of zero or less yields 0.
        val zf = if (close > 0) chg / close else 0.0
        bindView.chg.text = CommonUtils.formatValue(chg, py)
        bindView.gain.text = CommonUtils.formatPercent(zf * 100.0) + "%"
        setUpDownColor(bindView.chg, chg, chg)
        setUpDownColor(bindView.gain, chg, chg)
        bindView.volume.text = CommonUtils.formatVolume(curItem.volume)
        bindView.tr.text = CommonUtils.formatVolume(curItem.tr)
        visibility = VISIBLE
    }
}
