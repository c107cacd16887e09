/*
 * Binds each QuoteBean to a five-text row of a BaseQuickAdapter list. convert cuts the time to
 * HH:mm:ss through formatTime, formats the lots and the cvl and lp prices through ToastUtils, and
 * picks a label from mk.rt. Prices are colored by setPriceColor and the lots by mk.rf.
 */
package com.peltalix.www.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.databinding.MultiTextBinding
import com.peltalix.www.utils.ToastUtils
import java.text.SimpleDateFormat

class TradeDetailsAdapter(data: MutableList<QuoteBean>?): BaseQuickAdapter<QuoteBean,
        BaseDataBindingHolder<MultiTextBinding>>(R.layout.Q0,data){
    override fun convert(
        holder: BaseDataBindingHolder<MultiTextBinding>,
        item: QuoteBean
    ) {
        val bind = holder.dataBinding
        bind?.apply {
            fourthTextView.text = formatTime(item.time.toString())
            fifthTextView.text = ToastUtils.formatLots(item.ls)
            firstTextView.text = ToastUtils.formatPrice(item.cvl, item.py)
            thirdTextView.text = ToastUtils.formatPrice(item.lp,item.py)
            setPriceColor(thirdTextView,item.lp,item.pclp)
            // Comparing cvl with 0.0 colors it by sign: 1.5 gives Y, -1.5 gives R and 0 gives f0.
            setPriceColor(firstTextView,item.cvl,0.0)

            val mk = item.mk
            // A null mk, or an rt outside "1" to "9", gives an empty label, so secondTextView is
            // cleared.
            val op = when (mk?.rt) {
                "1" -> context.getString(R.string.q0)
                "2" -> context.getString(R.string.N)
                "3" -> context.getString(R.string.E0)
                "4" -> context.getString(R.string.X1)
                "5" -> context.getString(R.string.L)
                "6" -> context.getString(R.string.B0)
                "7" -> context.getString(R.string.H0)
                "8" -> context.getString(R.string.R)
                "9" -> context.getString(R.string.a2)
                else -> ""
            }
            // Only "0", "1" and "2" set a color; any other rf, or a null mk, leaves the current
            // color.
            when (item.mk?.rf) {
                "0" -> fifthTextView.setTextColor(ToastUtils.getColor(context, R.color.D))
                "1" -> fifthTextView.setTextColor(ToastUtils.getColor(context, R.color.R))
                "2" -> fifthTextView.setTextColor(ToastUtils.getColor(context, R.color.Y))
            }
            secondTextView.text = op
        }
    }

    // 按与参考价的大小关系设置文字颜色
    private fun setPriceColor(
        fivTv: TextView,
        purePrice: Double,
        pclp: Double
    ) {
        // If either value is NaN, no branch matches and the color stays unchanged.
        if (pclp > purePrice) {
            fivTv.setTextColor(context.getColor(R.color.R))
        } else if (pclp < purePrice) {
            fivTv.setTextColor(context.getColor(R.color.Y))
        } else if (pclp == purePrice) {
            fivTv.setTextColor(context.getColor(R.color.f0))
        }
    }
    /**
     * The input must start with yyyy-MM-dd HH:mm:ss.SSS, or parse throws ParseException. The date
     * and milliseconds are dropped, so a time part of 09:30:15.250 prints 09:30:15.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatTime(timestamp: String):String{
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        val inputDate = inputFormat.parse(timestamp)
        val outputFormat = SimpleDateFormat("HH:mm:ss")
        return outputFormat.format(inputDate)
    }
}
