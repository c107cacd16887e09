/*
 * Renders stop-profit and stop-loss order records as rows: direction color, formatted floating
 * loss, and the time and quantity fields chosen by mode. Each row's horizontal strip is scrolled
 * to the shared scrollX and collected once in scrolledViews, and a selected record shows its
 * header and gets a different action background.
 */
package com.peltalix.www.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.R.id as ViewIds
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.databinding.ItemStopProfitLossBinding
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat

class StopProfitLossAdapter (data: MutableList<Trade3004Bean>?) :
    BaseQuickAdapter<Trade3004Bean, BaseDataBindingHolder<ItemStopProfitLossBinding>>(
        R.layout.O0,
        data
    ) {


    var scrollX: Int = 0

    var mode = 0
    /**
     * Distinct row strips bound so far; the contains check skips views already added when holders
     * are recycled.
     */
    val scrolledViews = ArrayList<View>()

    override fun convert(holder: BaseDataBindingHolder<ItemStopProfitLossBinding>, item: Trade3004Bean) {

        val scrollView = holder.getView<LinearLayout>(ViewIds.e3)
        scrollView.scrollTo(scrollX, 0)
        if (!scrolledViews.contains(scrollView)) {
            scrolledViews.add(scrollView)
        }


        val binding = holder.dataBinding
        // Direction "B" colors the value text with one color resource and every other direction
        // with another.
        binding?.run {
            //  类型
            when (item.direction) {
                "B" -> valueText.setTextColor(context.getColor(R.color.Y))
                else -> valueText.setTextColor(context.getColor(R.color.R))
            }


            valueText.text = item.directionName


            hintText.text = item.timeConditionTypeName


            //  浮亏
            statusText.text = when (item.floatLoss) {
                // An exact 0.0 shows "--"; a null floatLoss goes to the else branch and is
                // formatted as 0.0, so it prints as a zero.
                0.0 -> "--"
                else -> formatValue(item.floatLoss ?: 0.0)
            }





            //  时间
            when (mode) {
                // Mode 0 shows creation time and ordered volume, 1 shows trigger time and
                // effective volume, and 2 shows creation time plus the order type note and its
                // divider; any other mode leaves these texts as they were.
                0 -> {
                    subtitleText.text = item.createTime //时间
                    timeText.text = item.volume.toString() //数量
                }
                1 -> {
                    subtitleText.text = item.triggerTime
                    timeText.text = item.effectVolume.toString()
                }
                2 -> {
                    subtitleText.text = item.createTime
                    noteText.visibility = View.VISIBLE
                    dividerView.visibility = View.VISIBLE
                    noteText.text = item.orderTypeName
                    timeText.text = item.volume.toString()
                }
            }



            //  止盈止损
            priceText.text = ""
            // Both texts are cleared first so a recycled row drops old values. When both trigger
            // prices are non-zero, the stop-loss branch runs last and its values are the ones
            // shown.
            titleText.text = ""
            if (item.triggerProfitPrice != 0.0) {
                priceText.text = "止盈"
                titleText.text = context.getString(R.string.s) + ":" + item.triggerProfitPrice
            }
            if (item.triggerLossPrice != 0.0) {
                priceText.text = "止损"
                titleText.text = context.getString(R.string.s) + ":" + item.triggerLossPrice
            }


            // A state outside 0 to 3 leaves totalText as it was.
            when (item.state) {
                0 -> totalText.text = "未触发"
                1 -> totalText.text = "已触发"
                2 -> totalText.text = "失败"
                3 -> totalText.text = "删除"

            }


            if (item.isSelect){
                actionLayout.setBackgroundResource(R.drawable.y)
                headerLayout.visibility = View.VISIBLE
            }else{
                actionLayout.setBackgroundColor(context.getColor(R.color.e0))
                headerLayout.visibility = View.GONE
            }



            dateText.text = item.contractName


        }
    }

    /**
     * Keeps as many decimals as the value already has, capped at 10, and then strips trailing
     * zeros. For example, 0.123456789012 has 12 decimals, is rounded HALF_UP at 10 to 0.1234567890
     * and prints as 0.123456789, while 12.0 prints as 12.
     */
    private fun formatValue(value: Double): String {
        val bigDecimal = BigDecimal.valueOf(value)
        val scale = bigDecimal.toPlainString().let { it.length - it.indexOf('.') - 1 }
        return bigDecimal.setScale(scale.coerceAtMost(10), RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }





    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    fun formatTime(timestamp: String, format:String):String {
        val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val formatter = SimpleDateFormat(format)
        return formatter.format(parser.parse(timestamp))
    }




}
