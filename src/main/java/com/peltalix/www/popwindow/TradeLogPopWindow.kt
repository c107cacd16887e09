package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltalix.www.R
import com.peltalix.www.databinding.PopTradeLogBinding
import razerdp.basepopup.BasePopupWindow

/**
 * The trade log's date picker: a list of the dates that have log entries (its adapter is set by
 * TradeLogActivity, which also picks the date and closes it).
 */
class TradeLogPopWindow(mContext: Context) : BasePopupWindow(
    mContext,
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {

    val binding: PopTradeLogBinding =
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.pop_trade_log, null, false)

    init {
        setContentView(binding.root)
        setPopupGravity(Gravity.CENTER)
        binding.dateList.layoutManager = LinearLayoutManager(mContext)
    }

    fun showPopup() = showPopupWindow()

    fun dismissPopup() = dismiss()
}
