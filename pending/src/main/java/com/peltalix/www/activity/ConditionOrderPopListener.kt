/*
 * Handles the condition-order popup's events. Each field handler stores a pendingAction code on
 * the activity, sets the shared keyboard's tip and mode, and moves the selected background onto
 * one input layout. PopupDismissListener later reads that code to clear the same highlight.
 * onOrderSubmit checks the entered prices against the contract's tick size and the latest price.
 * It then builds the confirmation text in the activity's shared messageBuilder and opens
 * confirmWindow.
 */
package com.peltalix.www.activity

import android.os.Bundle
import com.peltalix.www.R
import com.peltalix.www.app.SingleContractCache
import com.peltalix.www.popwindow.ConditionPopWindow
import com.peltalix.www.utils.ToastUtils
import java.math.BigDecimal

/**
 * window is read only for priceCompare and direction in the summary text; every other field and
 * check goes through activity.popWindow.
 */
class ConditionOrderPopListener(
    private val activity: ConditionTriggeredOrderActivity,
    private val window: ConditionPopWindow
) : ConditionPopWindow.PopupListener {

    override fun onTriggerPriceClick() {
        // Code 0 goes with the shoushuLayout highlight at the end of this handler, and
        // PopupDismissListener maps 0 back to the same layout, so both places must change
        // together.
        activity.pendingAction = 0
        activity.keyboard.setMode(1)
        activity.keyboard.setTip(activity.getString(R.string.s_srss))
        // If the keyboard was hidden, the dismiss listener has already cleared the old highlight.
        // Switching fields while it is showing fires no dismiss, so the other four layouts are
        // reset here by hand.
        if (!activity.keyboard.isShowing) {
            activity.keyboard.show()
        } else {
            activity.popWindow.binding.orderPriceLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.popWindow.binding.triggerPriceLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.popWindow.binding.zsjLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.popWindow.binding.zyjLayout.setBackgroundResource(R.drawable.bg_input_normal)
        }
        activity.popWindow.binding.shoushuLayout.setBackgroundResource(R.drawable.bg_input_selected)
    }

    override fun onPriceSubmit() {
        activity.pendingAction = 1
        // priceType 0 takes the contract from currentCode(), otherwise from trade3003Bean. Either
        // way the cache key is the code with "0" appended, e.g. code "ABC" is looked up as "ABC0".
        if (activity.priceType == 0) {
            if (activity.currentCode().isEmpty()) {
                // With no code there is no tick size to show, so the tip falls back to s_aqjpsr,
                // the same text onOrderSubmit shows when no tick size is found.
                activity.keyboard.setTip(activity.getString(R.string.s_aqjpsr))
            } else {
                val gjqhBean = SingleContractCache.getExchange("${activity.currentCode()}0")
                activity.keyboard.setTip(activity.getString(R.string.s_price_tick_hint, gjqhBean?.tickSize))
            }
        } else {
            activity.keyboard.setTip(
                activity.getString(
                    R.string.s_price_tick_hint,
                    SingleContractCache.getExchange(
                        "${activity.trade3003Bean?.contractCode}0"
                    )?.tickSize
                )
            )
        }

        activity.keyboard.setMode(2)
        if (!activity.keyboard.isShowing) {
            activity.keyboard.show()
        } else {
            activity.popWindow.binding.shoushuLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.popWindow.binding.orderPriceLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.popWindow.binding.zsjLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.popWindow.binding.zyjLayout.setBackgroundResource(R.drawable.bg_input_normal)
        }
        activity.popWindow.binding.triggerPriceLayout.setBackgroundResource(R.drawable.bg_input_selected)
    }

    override fun onQuantityClick() {
        // Code 4 goes with zsjLayout, matching the dismiss listener's 4 branch.
        activity.pendingAction = 4
        activity.keyboard.setTip("价格为0时点击+或-默认显示最新价格")
        activity.keyboard.setMode(2)
        if (!activity.keyboard.isShowing) {
            activity.keyboard.show()
        } else {
            activity.popWindow.binding.shoushuLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.popWindow.binding.triggerPriceLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.popWindow.binding.orderPriceLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.popWindow.binding.zyjLayout.setBackgroundResource(R.drawable.bg_input_normal)
        }
        activity.popWindow.binding.zsjLayout.setBackgroundResource(R.drawable.bg_input_selected)
    }

    override fun onOrderTypeClick() {
        // Code 2 goes with orderPriceLayout. This is the only handler that sets keyboard mode 4.
        activity.pendingAction = 2
        if (activity.priceType == 0) {
            if (activity.currentCode().isEmpty()) {
                activity.keyboard.setTip(activity.getString(R.string.s_aqjpsr))
            } else {
                val gjqhBean = SingleContractCache.getExchange("${activity.currentCode()}0")
                activity.keyboard.setTip(activity.getString(R.string.s_price_tick_hint, gjqhBean?.tickSize))
            }
        } else {
            activity.keyboard.setTip(
                activity.getString(
                    R.string.s_price_tick_hint,
                    SingleContractCache.getExchange(
                        "${activity.trade3003Bean?.contractCode}0"
                    )?.tickSize
                )
            )
        }

        activity.keyboard.setMode(4)
        if (!activity.keyboard.isShowing) {
            activity.keyboard.show()
        } else {
            activity.popWindow.binding.shoushuLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.popWindow.binding.triggerPriceLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.popWindow.binding.zsjLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.popWindow.binding.zyjLayout.setBackgroundResource(R.drawable.bg_input_normal)
        }
        activity.popWindow.binding.orderPriceLayout.setBackgroundResource(R.drawable.bg_input_selected)
    }

    override fun onContractClick() {
        // Code 3 goes with zyjLayout, matching the dismiss listener's 3 branch.
        activity.pendingAction = 3
        activity.keyboard.setTip("价格为0时点击+或-默认显示最新价格")
        activity.keyboard.setMode(2)
        if (!activity.keyboard.isShowing) {
            activity.keyboard.show()
        } else {
            activity.popWindow.binding.shoushuLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.popWindow.binding.triggerPriceLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.popWindow.binding.orderPriceLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.popWindow.binding.zsjLayout.setBackgroundResource(R.drawable.bg_input_normal)
        }
        activity.popWindow.binding.zyjLayout.setBackgroundResource(R.drawable.bg_input_selected)
    }

    override fun onSettingsClick() {
        val bundle = Bundle()
        bundle.putInt("type", 2)
        // Opens SearchActivity with type 2 in the bundle; its result comes back under request code
        // 333.
        activity.openForResult(SearchActivity::class.java, bundle, 333)
    }

    override fun onDirectionChanged(isBuy: Int) {

    }

    override fun onOrderSubmit() {
        // Every price below must be an exact multiple of the tick size, so a missing contract or
        // tick size stops submission before any other check.
        val gjqhBean = SingleContractCache.getExchange("${activity.currentCode()}0")
        if (gjqhBean?.tickSize == null) {
            ToastUtils.show(activity.getString(R.string.s_aqjpsr))
            return
        }
        // The trigger price is required, unlike the order price below. This parse check also keeps
        // the BigDecimal constructor from throwing.
        if (activity.popWindow.binding.triggerPrice.text.toString().toBigDecimalOrNull() == null) {
            ToastUtils.show("请输入触发价")
            return
        }
        // The remainder is zero only for exact multiples. With tickSize 0.5, 100.5 leaves 0 and
        // passes, while 100.3 leaves 0.3 and is rejected. compareTo is used because
        // BigDecimal.equals also compares scale, so 0.0 and 0 would differ.
        val triggerPrice =
            BigDecimal(activity.popWindow.binding.triggerPrice.text.toString())
                .remainder(gjqhBean?.tickSize?.let { BigDecimal(it) })
        if (triggerPrice.compareTo(BigDecimal.ZERO) != 0) {
            ToastUtils.show(activity.getString(R.string.s_price_multiple) + gjqhBean?.tickSize + "的倍数")
            return
        }
        // The order price is optional: empty or non-numeric text skips the tick check instead of
        // blocking submission.
        if (activity.popWindow.binding.orderPrice.text.toString().toDoubleOrNull() != null) {
            val price =
                BigDecimal(activity.popWindow.binding.orderPrice.text.toString())
                    .remainder(gjqhBean?.tickSize?.let { BigDecimal(it) })
            if (price.compareTo(BigDecimal.ZERO) != 0) {
                ToastUtils.show(activity.getString(R.string.s_price_multiple) + gjqhBean?.tickSize + "的倍数")
                return
            }
        }
        // Stop loss and take profit are checked only while popWindow.isOpen is true. Empty or zero
        // text means the leg is not set and skips its checks.
        if (activity.popWindow.isOpen) {
            val stopLoss = activity.popWindow.binding.zsj  // 止损价
            val takeProfit = activity.popWindow.binding.zyj // 止盈价
            // 验证止损
            if (stopLoss.text.isNotEmpty() && stopLoss.text.toString().toBigDecimalOrNull() == null) {
                ToastUtils.show("止损价格式不正确")
                return
            }
            if (stopLoss.text.isNotEmpty() && stopLoss.text.toString().toDouble() != 0.0) {
                if (stopLoss.text.toString().toDoubleOrNull() != null) {
                    val stopLossPrice =
                        BigDecimal(stopLoss.text.toString())
                            .remainder(gjqhBean?.tickSize?.let { BigDecimal(it) })
                    if (stopLossPrice.compareTo(BigDecimal.ZERO) != 0) {
                        ToastUtils.show(activity.getString(R.string.s_price_multiple) + gjqhBean?.tickSize + "的倍数")
                        return
                    }
                }

                // direction 1 is handled as a buy, so its stop loss must be below latestPrice.
                // With latest 100, 99 passes and 100 or 101 is rejected; any other direction needs
                // it above.
                if (activity.popWindow.direction == 1 && (stopLoss.text.toString().toDouble() >= activity.latestPrice)) {
                    ToastUtils.show("持买仓的止损触发价必须小于行情最新价")
                    return
                }
                if (activity.popWindow.direction != 1 && (stopLoss.text.toString().toDouble() <= activity.latestPrice)) {
                    ToastUtils.show("持卖仓的止损触发价必须大于行情最新价")
                    return
                }
            }
            // 验证止盈
            if (takeProfit.text.isNotEmpty() && takeProfit.text.toString().toBigDecimalOrNull() == null) {
                ToastUtils.show("止盈价格式不正确")
                return
            }
            // Same order as stop loss: format, then tick multiple, then side against latestPrice.
            if (takeProfit.text.isNotEmpty() && takeProfit.text.toString().toDouble() != 0.0) {
                if (takeProfit.text.toString().toDoubleOrNull() != null) {
                    val takeProfitPrice =
                        BigDecimal(takeProfit.text.toString())
                            .remainder(gjqhBean?.tickSize?.let { BigDecimal(it) })
                    if (takeProfitPrice.compareTo(BigDecimal.ZERO) != 0) {
                        ToastUtils.show(activity.getString(R.string.s_price_multiple) + gjqhBean?.tickSize + "的倍数")
                        return
                    }
                }

                // This mirrors the stop-loss rule: for direction 1 the take profit must be above
                // latestPrice, and for any other direction below it.
                if (activity.popWindow.direction == 1 && (takeProfit.text.toString().toDouble() <= activity.latestPrice)) {
                    ToastUtils.show("持买仓的止盈触发价必须大于行情最新价")
                    return
                }
                if (activity.popWindow.direction != 1 && (takeProfit.text.toString().toDouble() >= activity.latestPrice)) {
                    ToastUtils.show("持卖仓的止盈触发价必须小于行情最新价")
                    return
                }
            }
        }
        // messageBuilder belongs to the activity and is reused between submissions, so it is
        // cleared before each summary.
        activity.messageBuilder.setLength(0)
        activity.messageBuilder.append("设置的条件单:\n")
        activity.messageBuilder.append("当最新价")
        // priceCompare 1 prints "> =" and any other value "< =". Below, orderType 0 prints market
        // and anything else limit, and window.direction 1 prints buy.
        activity.messageBuilder.append(if (window.priceCompare == 1) "> =" else "< =")
        activity.messageBuilder.append(activity.popWindow.binding.triggerPrice.text.toString())
        activity.messageBuilder.append("时，以")
        activity.messageBuilder.append(if (activity.orderType == 0) "市价" else "限价")
        activity.messageBuilder.append(if (window.direction == 1) "买" else "卖")
        activity.messageBuilder.append(activity.popWindow.binding.shoushu.text.toString() + "手")
        activity.messageBuilder.append("${SingleContractCache.getExchange("${activity.currentCode()}0")?.contractName},")
        activity.messageBuilder.append("该委托单")
        // timeConditionType 0 prints valid for the current working day; any other value prints
        // permanent.
        activity.messageBuilder
            .append(
                if (activity.popWindow.timeConditionType == 0)
                    "当前工作日有效" else "永久有效"
            )
        // The follow-up orders close the position at market for the same lot count: direction 1
        // gets sells, any other direction gets buys.
        if (activity.popWindow.isOpen) {
            val stopLoss = activity.popWindow.binding.zsj  // 止损价
            val takeProfit = activity.popWindow.binding.zyj // 止盈价
            val qty = activity.popWindow.binding.shoushu // 手数
            // When both legs are set, the dialog opens here and the method returns, which stops
            // the single-leg branches below from appending the stop-loss text a second time.
            if (stopLoss.text.isNotEmpty() && stopLoss.text.toString().toDouble() != 0.0
                && takeProfit.text.isNotEmpty() && takeProfit.text.toString().toDouble() != 0.0
            ) {
                activity.messageBuilder.append("\n以上条件单如果完全成交了，则自动设置以下止盈止损单:\n")
                activity.messageBuilder.append("1、止损触发设置:\n")
                activity.messageBuilder.append(if (activity.popWindow.direction == 1) "行情最新价< =${stopLoss.text}时，以市价卖出${qty.text}手" else "行情最新价> =${stopLoss.text}时，以市价买入${qty.text}手")
                activity.messageBuilder.append("\n2、止盈触发设置:\n")
                activity.messageBuilder.append(if (activity.popWindow.direction == 1) "行情最新价> =${takeProfit.text}时，以市价卖出${qty.text}手" else "行情最新价< =${takeProfit.text}时，以市价买入${qty.text}手")
                activity.confirmWindow.prepare()
                activity.confirmWindow.show("条件单设置确认", activity.messageBuilder.toString())
                activity.confirmWindow.showNow()
                return
            }
            // With one leg set, stop loss comes first in the else-if, so take profit is appended
            // only when stop loss is empty or zero.
            if (stopLoss.text.isNotEmpty() && stopLoss.text.toString().toDouble() != 0.0) {
                activity.messageBuilder.append("\n以上条件单如果完全成交了，则自动设置以下止损单:\n")
                activity.messageBuilder.append("1、止损触发设置:\n")
                activity.messageBuilder.append(if (activity.popWindow.direction == 1) "行情最新价< =${stopLoss.text}时，以市价卖出${qty.text}手" else "行情最新价> =${stopLoss.text}时，以市价买入${qty.text}手")
            } else if (takeProfit.text.isNotEmpty() && takeProfit.text.toString().toDouble() != 0.0) {
                activity.messageBuilder.append("\n以上条件单如果完全成交了，则自动设置以下止盈单:\n")
                activity.messageBuilder.append("1、止盈触发设置:\n")
                activity.messageBuilder.append(if (activity.popWindow.direction == 1) "行情最新价> =${takeProfit.text}时，以市价卖出${qty.text}手" else "行情最新价< =${takeProfit.text}时，以市价买入${qty.text}手")
            }

        }
        // Same order as the both-legs branch: prepare, then show with title and text, then
        // showNow.
        activity.confirmWindow.prepare()
        activity.confirmWindow.show("条件单设置确认", activity.messageBuilder.toString())
        activity.confirmWindow.showNow()
    }

    override fun dismiss() {

    }
}
