/*
 * Binds a list of Trade3001Bean positions where every row but the last shows one position and the
 * last row acts as a total. For a position, the QuoteCache quote for its contractCode feeds a
 * BigDecimal gain computation. The results (gainLossCalculatePrice, positionGainLoss,
 * basePositionGainLoss, latestPrice) are written back onto the item, so later binds and the total
 * read them from the items. Payload update_quote recomputes and redraws a position row's quote
 * cells, and update_total sums the stored base values of the other rows into the last row. Each
 * row's linearLayoutH is scrolled to fixX and kept in cachedViews, so all rows share one
 * horizontal offset.
 */
package com.peltalix.www.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.ContractRepository
import com.peltalix.www.app.UserTradeCache
import com.peltalix.www.bean.Trade3001Bean
import com.peltalix.www.databinding.TextLinearBinding
import com.peltalix.www.utils.ToastUtils
import com.peltalix.www.utils.LogUtils
import java.math.BigDecimal
import java.text.SimpleDateFormat

class PositionAdapter(data: MutableList<Trade3001Bean>?) :
    BaseQuickAdapter<Trade3001Bean, BaseDataBindingHolder<TextLinearBinding>>(
        R.layout.text_linear, data
    ) {

    /**
     * Horizontal offset applied to every row on bind. Whatever scrolls the rows must keep it
     * current, so that rebound or recycled rows come up at the same offset.
     */
    var fixX: Int = 0
    var fixY: Int = 0

    //缓存需要同步的 View
    val cachedViews = arrayListOf<View>()

    override fun convert(holder: BaseDataBindingHolder<TextLinearBinding>, item: Trade3001Bean) {
        val linearLayoutH =
            holder.getView<LinearLayout>(R.id.linearLayoutH)

        //手动跟随横向滚动位置
        linearLayoutH.scrollTo(fixX, 0)

        //缓存当前需要同步的 View
        if (!cachedViews.contains(linearLayoutH)) {
            // The contains check keeps each recycled LinearLayout once, so the list grows with the
            // number of distinct row views created, not with the number of binds.
            cachedViews.add(linearLayoutH)
        }

        // Null when no quote is cached for contractCode. Then nothing is recomputed, and the
        // values already stored on the item are used below.
        val bean = QuoteCache.getQuote(item.contractCode)

        bean?.apply {
            bean.data?.apply {
                // Both operands go through toString, so BigDecimal gets the decimal text. For
                // example, 0.3 minus 0.1 gives 0.2 rather than the double result
                // 0.19999999999999998.
                try {
                    // "B" rows gain when lp is above tradePrice, other directions when it is
                    // below. With lp 105.5, tradePrice 100, volume 2 and contractMultiple 10, a
                    // "B" row gets 5.5 per unit and 110 in total, and any other direction gets
                    // -5.5 and -110.
                    if (item.direction == "B") {
                        val value = (BigDecimal(this.lp.toString()).subtract(
                            BigDecimal(
                                item.tradePrice.toString()
                            )
                        )).toDouble()
                        item.gainLossCalculatePrice = value

                        item.positionGainLoss =
                            (BigDecimal(this.lp.toString()).subtract(
                                BigDecimal(item.tradePrice.toString())
                            )).multiply(
                                BigDecimal(item.volume)
                            ).multiply(BigDecimal(item.contractMultiple.toString())).toDouble()

                    } else {
                        val value = (BigDecimal(item.tradePrice.toString()).subtract(
                            BigDecimal(
                                this.lp.toString()
                            )
                        )).toDouble()
                        item.gainLossCalculatePrice = value

                        item.positionGainLoss =
                            (BigDecimal(item.tradePrice.toString()).subtract(
                                BigDecimal(
                                    this.lp.toString()
                                )
                            )).multiply(
                                BigDecimal(item.volume)
                            ).multiply(BigDecimal(item.contractMultiple.toString())).toDouble()
                    }

                } catch (e: NumberFormatException) {
                    // The catch only logs, so the item keeps whatever gain values were assigned
                    // before the failure, and the line below still uses them.
                    LogUtils.log("NumberFormatException:---" + item.tradePrice + "---" + item.volume)
                }

                // Converts by tradeExchangeRate; for example, 110 at a rate of 0.5 gives 55. The
                // update_total payload sums these stored values.
                item.basePositionGainLoss = item.positionGainLoss * item.tradeExchangeRate
            }
        }


        holder.dataBinding?.apply {

            //合计，所以统计数据
            if (getItemPosition(item) == data.size - 1) {
                textViewM.text = ""
                textViewB.text = ""
                textViewJ.text = ""
                textViewF.text = ""
                this.textViewA.text =
                    UserTradeCache.loadUserTradeWs()?.data?.baseCurrencyId
                textViewK.text = ToastUtils.formatGainLoss(item.basePositionGainLoss)
                // The sign picks the color: positive is rise, negative is fall, zero is flat. The
                // same three-way rule is used for every gain cell in this adapter.
                if (item.basePositionGainLoss > 0) {
                    textViewK.setTextColor(context.getColor(R.color.rise))
                } else if (item.basePositionGainLoss < 0) {
                    textViewK.setTextColor(context.getColor(R.color.fall))
                } else {
                    textViewK.setTextColor(context.getColor(R.color.flat))
                }
                //这里使用系统自带保证金
                textViewFirst.text = item.systemMargin.toString()
            }
            //非合计，要显示详细的数据
            else {
                // Any direction other than "B" is colored as fall.
                if (item.direction == "B") {
                    textViewB.setTextColor(context.getColor(R.color.rise))
                } else {
                    textViewB.setTextColor(context.getColor(R.color.fall))
                }
                textViewB.text = item.directionName
                //设置值
                bean?.data?.apply {
                    // Stored on the item, so it holds the quote value last shown in this row.
                    item.latestPrice = this.lp

                    textViewJ.text = ToastUtils.Formats.formatDecimal(this.lp, this.py)

                    //盈亏颜色
                    if (item.gainLossCalculatePrice > 0) {
                        textViewM.setTextColor(context.getColor(R.color.rise))
                    } else if (item.gainLossCalculatePrice < 0) {
                        textViewM.setTextColor(context.getColor(R.color.fall))
                    } else {
                        textViewM.setTextColor(context.getColor(R.color.flat))
                    }
                    //小数位数精度
                    val valueM =
                        if (countDecimalPlaces(item.gainLossCalculatePrice) > this.py) {
                            ToastUtils.Formats.formatDecimal(item.gainLossCalculatePrice, this.py + 2)
                        } else {
                            ToastUtils.Formats.formatDecimal(
                                item.gainLossCalculatePrice,
                                if (this.py < 2) {
                                    2
                                } else {
                                    this.py
                                }
                            )
                        }
                    textViewM.text = valueM

                    // tradePrice follows the same precision rule as the per-unit gain above.
                    val valueF = if (countDecimalPlaces(item.tradePrice) > this.py) {
                        ToastUtils.Formats.formatDecimal(item.tradePrice, this.py + 2)
                    } else {
                        ToastUtils.Formats.formatDecimal(
                            item.tradePrice,
                            if (this.py < 2) {
                                2
                            } else {
                                this.py
                            }
                        )
                    }
                    textViewF.text = valueF

                    textViewK.text = ToastUtils.formatGainLoss(item.positionGainLoss)
                } ?: run {
                    textViewJ.text = "-"
                    textViewM.text = "-"
                    textViewK.text = "-"
                }

                if (item.positionGainLoss > 0) {
                    textViewK.setTextColor(context.getColor(R.color.rise))
                } else if (item.positionGainLoss < 0) {
                    textViewK.setTextColor(context.getColor(R.color.fall))
                } else {
                    textViewK.setTextColor(context.getColor(R.color.flat))
                }
                // The currency comes from the repository entry keyed by contractCode plus "0";
                // with no entry, the cell is left empty.
                val exchangeBean = ContractRepository.getExchange(item.contractCode + "0")
                val currencyId = exchangeBean?.currencyId
                textViewA.text = currencyId
                // A selected row gets the selected background and shows linearLayoutFirst, which
                // holds contractMargin; other rows hide it.
                if (item.isSelect) {
                    this.linearLayoutG.setBackgroundResource(R.drawable.bg_position_selected)
                    this.linearLayoutFirst.visibility = View.VISIBLE
                } else {
                    this.linearLayoutG.setBackgroundColor(
                        context.getColor(
                            R.color.position_unselected
                        )
                    )
                    this.linearLayoutFirst.visibility = View.GONE
                }
                textViewFirst.text = item.contractMargin.toString()
            }
            //合约名称
            textViewH.text = item.contractName

            // Runs for the total row as well, so that row shows its own contractName and volume.
            textViewI.text = ToastUtils.Formats.formatVolume(item.volume)

        }
    }

    /**
     * Partial refresh keyed by payload id; other payloads leave the row unchanged. update_quote
     * repeats the full bind's quote computation and cell drawing for position rows only.
     * update_total recomputes the last row's figure.
     */
    override fun convert(
        holder: BaseDataBindingHolder<TextLinearBinding>,
        item: Trade3001Bean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.dataBinding?.apply {
            for (payload in payloads) {
                if (payload == R.id.update_quote) {
                    //计算
                    if (getItemPosition(item) != data.size - 1) {
                        val bean = QuoteCache.getQuote(item.contractCode)
                        bean?.apply {
                            bean.data?.apply {

                                item.latestPrice = this.lp

                                textViewJ.text = ToastUtils.Formats.formatDecimal(this.lp, this.py)

                                if (item.direction == "B") {
                                    val value = (BigDecimal(this.lp.toString()).subtract(
                                        BigDecimal(
                                            item.tradePrice.toString()
                                        )
                                    )).toDouble()

                                    item.gainLossCalculatePrice = value

                                    item.positionGainLoss =
                                        (BigDecimal(this.lp.toString()).subtract(
                                            BigDecimal(
                                                item.tradePrice.toString()
                                            )
                                        )).multiply(
                                            BigDecimal(item.volume)
                                        ).multiply(
                                            BigDecimal(
                                                item.contractMultiple.toString()
                                            )
                                        ).toDouble()

                                } else {
                                    val value = (BigDecimal(item.tradePrice.toString()).subtract(
                                        BigDecimal(
                                            this.lp.toString()
                                        )
                                    )).toDouble()

                                    item.gainLossCalculatePrice = value

                                    item.positionGainLoss =
                                        (BigDecimal(item.tradePrice.toString()).subtract(
                                            BigDecimal(
                                                this.lp.toString()
                                            )
                                        )).multiply(
                                            BigDecimal(item.volume)
                                        ).multiply(BigDecimal(item.contractMultiple.toString()))
                                            .toDouble()
                                }
                                //基础货币盈亏
                                item.basePositionGainLoss =
                                    item.positionGainLoss * item.tradeExchangeRate
                                //盈亏颜色
                                if (item.positionGainLoss > 0) {
                                    textViewK.setTextColor(context.getColor(R.color.rise))
                                } else if (item.positionGainLoss < 0) {
                                    textViewK.setTextColor(context.getColor(R.color.fall))
                                } else {
                                    textViewK.setTextColor(context.getColor(R.color.flat))
                                }
                                textViewK.text = ToastUtils.formatGainLoss(item.positionGainLoss)

                                //盈亏颜色
                                if (item.gainLossCalculatePrice > 0) {
                                    textViewM.setTextColor(context.getColor(R.color.rise))
                                } else if (item.gainLossCalculatePrice < 0) {
                                    textViewM.setTextColor(context.getColor(R.color.fall))
                                } else {
                                    textViewM.setTextColor(context.getColor(R.color.flat))
                                }
                                //小数位数精度
                                val valueM =
                                    if (countDecimalPlaces(item.gainLossCalculatePrice) > this.py) {
                                        ToastUtils.Formats.formatDecimal(item.gainLossCalculatePrice, this.py + 2)
                                    } else {
                                        ToastUtils.Formats.formatDecimal(
                                            item.gainLossCalculatePrice,
                                            if (this.py < 2) {
                                                2
                                            } else {
                                                this.py
                                            }
                                        )
                                    }
                                textViewM.text = valueM

                            }
                        }
                    }
                } else if (payload == R.id.update_total) {
                    //合计，所以统计数据
                    var sumBasePositionGainLoss = 0.0
                    // Every row except the last contributes, using basePositionGainLoss as last
                    // stored on each item. A quote change therefore reaches the total only after
                    // the position rows have been rebound. For example, stored values 55 and -20
                    // give 35.
                    for (i in 0 until data.size) {
                        if (i != data.size - 1) {
                            sumBasePositionGainLoss += data.get(i).basePositionGainLoss
                        }
                    }
                    // Stored on the total row, so a later full bind of it shows the same figure.
                    item.basePositionGainLoss = sumBasePositionGainLoss
                    if (sumBasePositionGainLoss > 0) {
                        textViewK.setTextColor(context.getColor(R.color.rise))
                    } else if (sumBasePositionGainLoss < 0) {
                        textViewK.setTextColor(context.getColor(R.color.fall))
                    } else {
                        textViewK.setTextColor(context.getColor(R.color.flat))
                    }
                    textViewK.text = ToastUtils.formatGainLoss(sumBasePositionGainLoss)
                }

            }
        }
    }

    /**
     * Parses text in "yyyy-MM-dd HH:mm:ss" and reformats it with the given pattern. Text that does
     * not match makes SimpleDateFormat.parse throw ParseException.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatTimestamp(timestamp: String, format: String): String {
        // 定义输入时间格式
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // 定义输出时间格式
        val outputFormat = SimpleDateFormat(format)
        return outputFormat.format(inputFormat.parse(timestamp))
    }
    //获取小数位数
    fun countDecimalPlaces(number: Double): Int {
        val numberStr = number.toString()
        val dotIndex = numberStr.indexOf('.')

        // Every finite Double prints with a dot, e.g. "1.25" gives 4 - 1 - 1 = 2, so 0 comes only
        // for NaN and the infinities.
        if (dotIndex == -1) {
            // If there is no decimal point, return 0
            return 0
        }

        // The number of decimal places is the length of the string after the decimal point
        return numberStr.length - dotIndex - 1
    }
}
