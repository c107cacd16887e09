/*
 * Binds trade-log entries into list rows and picks the row contents by the entry's numeric type.
 * Every row shows the entry time. For types 0 to 7 it also builds a summary line from account and
 * content. Types 1 to 7 then reveal the detail block rl and fill up to twelve labelled text
 * fields, some from the entry and some from contract data looked up in SingleContractCache. Rows
 * are recycled, so each detail branch sets the visibility of t6 to t12 itself, so that one entry's
 * layout does not carry over to the next.
 */
package com.peltalix.www.adapter

import android.view.View.GONE
import android.view.View.VISIBLE
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.app.SingleContractCache
import com.peltalix.www.bean.TradeLogBean
import com.peltalix.www.databinding.ItemTradeLogBinding

/**
 * Rows are inflated from R.layout.S0 with data binding, and the optional list is passed straight
 * to BaseQuickAdapter.
 */
class TradeLogAdapter constructor(data: MutableList<TradeLogBean.LogBean>?) :
    BaseQuickAdapter<TradeLogBean.LogBean, BaseDataBindingHolder<ItemTradeLogBinding>>(
        R.layout.S0, data
    ) {

    /**
     * BaseQuickAdapter calls this for each bound position. When the holder has no data binding,
     * the apply block is skipped and nothing is written.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemTradeLogBinding>, item: TradeLogBean.LogBean) {
        holder.dataBinding?.apply {
            time.text = item.time
            // The cache key is the contract code with "0" appended, so code "ab" looks up "ab0".
            // The result may be null, and the ?. reads below then yield null instead of throwing.
            val exchange = SingleContractCache.getExchange(item.contractCode + "0")
            // Types outside 0 to 7 match no branch, so for them only the time is written on this
            // bind.
            when (item.type) {
                // Type 0 is a plain message: the whole detail block rl is hidden and only the
                // summary line is filled.
                0 -> {
                    rl.visibility = GONE
                    content.text = buildString {
                        append(item.account).append(item.content)
                    }
                }

                // Type 1 fills all twelve fields. t5 carries a label with no value, and t9 always
                // shows a fixed zero condition price, whatever the entry holds.
                1 -> {
                    rl.visibility = VISIBLE
                    content.text = buildString {
                        append(item.account).append(item.content).append(",委托单号:")
                            .append(item.delegateId)
                    }
                    // tvContent repeats the entry content inside the detail block, separate from
                    // the summary line above it.
                    tvContent.text = item.content
                    t1.text = "委托单号:" + item.delegateId
                    t2.text = "订单类型:" + item.orderType
                    t3.text = "交易所编号:" + item.exchangeId
                    t4.text = "品种编号:" + exchange?.productCode
                    t5.text = "品种类型:"
                    t6.text = "合约名称:" + exchange?.contractName
                    t7.text = "手数:" + item.volume.toString()
                    t8.text = "买卖方向:" + item.direction
                    t9.text = "条件价:0.0"
                    t10.text = "委托价格:" + item.tradePrice
                    t11.text = "有效期类型:" + item.conditionType
                    t12.text = "创建时间:" + item.createTime

                    // These resets undo any GONE left on a recycled row by types 2 to 7, which
                    // hide some of t6 to t12.
                    t6.visibility = VISIBLE
                    t7.visibility = VISIBLE
                    t8.visibility = VISIBLE
                    t9.visibility = VISIBLE
                    t10.visibility = VISIBLE
                    t11.visibility = VISIBLE
                    t12.visibility = VISIBLE
                }

                // Types 2, 3 and 4 fill the same first nine fields. The open/close text is the
                // opening label only when openOffset is 1, and any other value gives the closing
                // label.
                2 -> {
                    rl.visibility = VISIBLE
                    content.text = buildString {
                        append(item.account).append(item.content).append(",")
                            .append("开平仓:" + if (item.openOffset == 1) "开仓" else "平仓")
                            .append(",").append("委托类型:" + item.priceType)
                    }
                    tvContent.text = item.content
                    t1.text = "开平仓:" + if (item.openOffset == 1) "开仓" else "平仓"
                    t2.text = "委托类型:" + item.priceType
                    t3.text = "委托价格:" + item.tradePrice
                    t4.text = "买卖方向:" + item.direction
                    t5.text = "交易所编号:" + item.exchangeId
                    t6.text = "品种编号:" + exchange?.productCode
                    t7.text = "合约名称:" + exchange?.contractName
                    t8.text = "手数:" + item.volume.toString()
                    t9.text = "有效期类型:" + item.conditionType
                    t6.visibility = VISIBLE
                    t7.visibility = VISIBLE
                    t8.visibility = VISIBLE
                    t9.visibility = VISIBLE
                    // Type 2 carries no stop values or creation time, so the last three rows are
                    // hidden.
                    t10.visibility = GONE
                    t11.visibility = GONE
                    t12.visibility = GONE
                }

                // Type 3 adds the stop-profit and stop-loss rows only when their strings are
                // non-empty. An empty string hides that row, so t10 and t11 can differ from entry
                // to entry.
                3 -> {
                    rl.visibility = VISIBLE
                    content.text = buildString {
                        append(item.account).append(item.content).append(",")
                            .append("开平仓:" + if (item.openOffset == 1) "开仓" else "平仓")
                            .append(",").append("委托类型:" + item.priceType)
                    }
                    tvContent.text = item.content
                    t1.text = "开平仓:" + if (item.openOffset == 1) "开仓" else "平仓"
                    t2.text = "委托类型:" + item.priceType
                    t3.text = "委托价格:" + item.tradePrice
                    t4.text = "买卖方向:" + item.direction
                    t5.text = "交易所编号:" + item.exchangeId
                    t6.text = "品种编号:" + exchange?.productCode
                    t7.text = "合约名称:" + exchange?.contractName
                    t8.text = "手数:" + item.volume.toString()
                    t9.text = "有效期类型:" + item.conditionType
                    t6.visibility = VISIBLE
                    t7.visibility = VISIBLE
                    t8.visibility = VISIBLE
                    t9.visibility = VISIBLE

                    if (item.stopProfit.isNotEmpty()) {
                        t10.visibility = VISIBLE
                        t10.text = "止盈点数:" + item.stopProfit
                    } else t10.visibility = GONE

                    if (item.stopLoss.isNotEmpty()) {
                        t11.visibility = VISIBLE
                        t11.text = "止损点数:" + item.stopLoss
                    } else t11.visibility = GONE
                    t12.visibility = GONE
                }

                4 -> {
                    rl.visibility = VISIBLE
                    content.text = buildString {
                        append(item.account).append(item.content).append(",")
                            .append("开平仓:" + if (item.openOffset == 1) "开仓" else "平仓")
                            .append(",").append("委托类型:" + item.priceType)
                    }
                    tvContent.text = item.content
                    t1.text = "开平仓:" + if (item.openOffset == 1) "开仓" else "平仓"
                    t2.text = "委托类型:" + item.priceType
                    t3.text = "委托价格:" + item.tradePrice
                    t4.text = "买卖方向:" + item.direction
                    // Unlike types 2 and 3, the exchange number here is read from the cached
                    // contract rather than from item.exchangeId, so it depends on the cache lookup
                    // succeeding.
                    t5.text = "交易所编号:" + exchange?.exchangeId
                    t6.text = "品种编号:" + exchange?.productCode
                    t7.text = "合约名称:" + exchange?.contractName
                    t8.text = "手数:" + item.volume.toString()
                    t9.text = "有效期类型:" + item.conditionType
                    t6.visibility = VISIBLE
                    t7.visibility = VISIBLE
                    t8.visibility = VISIBLE
                    t9.visibility = VISIBLE

                    // Same rule as type 3: each stop row is shown only for a non-empty string and
                    // is hidden otherwise.
                    if (item.stopProfit.isNotEmpty()) {
                        t10.visibility = VISIBLE
                        t10.text = "止盈点数:" + item.stopProfit
                    } else t10.visibility = GONE

                    if (item.stopLoss.isNotEmpty()) {
                        t11.visibility = VISIBLE
                        t11.text = "止损点数:" + item.stopLoss
                    } else t11.visibility = GONE

                    t12.visibility = GONE

                }

                // Type 5 writes a fixed product type of 2 in both the summary and t3. It fills t1
                // to t10 and hides t11 and t12. t2 and t3 are assigned out of order, but each
                // still gets its own text.
                5 -> {
                    rl.visibility = VISIBLE
                    content.text = buildString {
                        append(item.account).append(item.content).append(",")
                            .append("委托类型:").append(item.priceType).append(",品种类型:2")
                    }
                    tvContent.text = item.content
                    t1.text = "委托类型:" + item.priceType
                    t3.text = "品种类型:2"
                    t2.text = "买卖方向:" + item.direction
                    t4.text = "交易所编号:" + item.exchangeId
                    t5.text = "品种编号:" + exchange?.productCode
                    t6.text = "合约编号:" + exchange?.contractShowCode
                    t7.text = "合约名称:" + exchange?.contractName
                    t8.text = "委托价格:" + item.tradePrice
                    t9.text = "手数:" + item.volume.toString()
                    t10.text = "有效期类型:" + item.conditionType
                    t6.visibility = VISIBLE
                    t7.visibility = VISIBLE
                    t8.visibility = VISIBLE
                    t9.visibility = VISIBLE
                    t10.visibility = VISIBLE
                    t11.visibility = GONE
                    t12.visibility = GONE
                }

                // Type 6 shows the trigger, stop-profit and stop-loss prices unconditionally, even
                // when the stop strings are empty, unlike types 3 and 4. It shows t6 to t11 and
                // hides t12.
                6 -> {
                    rl.visibility = VISIBLE
                    content.text = buildString {
                        append(item.account).append(item.content).append(",")
                            .append("品种类别:").append(item.productType)
                    }
                    tvContent.text = item.content
                    t1.text = "品种类别:" + item.productType
                    t3.text = "交易所编号:" + item.exchangeId
                    t2.text = "合约名称:" + exchange?.contractName
                    t4.text = "手数:" + item.volume.toString()
                    t5.text = "买卖方向:" + item.direction
                    t6.text = "委托类型:" + item.priceType
                    t7.text = "委托价格:" + item.tradePrice
                    t8.text = "条件价格:" + item.triggerPrice
                    t9.text = "止盈触发价:" + item.stopProfit
                    t10.text = "止损触发价:" + item.stopLoss
                    t11.text = "有效期类型:" + item.conditionType
                    t12.visibility = GONE
                    t6.visibility = VISIBLE
                    t7.visibility = VISIBLE
                    t8.visibility = VISIBLE
                    t9.visibility = VISIBLE
                    t10.visibility = VISIBLE
                    t11.visibility = VISIBLE
                }

                // Type 7 builds the same product-category summary as type 6 but shows only five
                // identification fields, with delegateId in t5. It hides t6 to t12.
                7 -> {
                    rl.visibility = VISIBLE
                    content.text = buildString {
                        append(item.account).append(item.content).append(",")
                            .append("品种类别:").append(item.productType)
                    }
                    tvContent.text = item.content
                    t1.text = "交易所编号:" + item.exchangeId
                    t2.text = "品种编号:" + exchange?.productCode
                    t3.text = "合约编号:" + exchange?.contractShowCode
                    t4.text = "合约名称:" + exchange?.contractName
                    t5.text = "条件单编号:" + item.delegateId

                    t6.visibility = GONE
                    t7.visibility = GONE
                    t8.visibility = GONE
                    t9.visibility = GONE
                    t10.visibility = GONE
                    t11.visibility = GONE
                    t12.visibility = GONE
                }
            }
        }
    }
}
