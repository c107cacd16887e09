/*
 * Receives the condition-order popup's events and turns them into keyboard, highlight and
 * validation steps on the owning ConditionOrderActivity. The five input handlers share one
 * pattern. Each stores which field the keyboard edits in activity.selectedIndex and sets the
 * keyboard's hint and type. It then either opens the keyboard or, when the keyboard is already
 * open, resets the other field backgrounds before highlighting its own. onOrderSubmit reads the
 * popup's bound fields and stops at the first failing check with a toast; otherwise it writes a
 * summary into activity.priceInputBuffer and shows it in activity.defaultPopWindow. dismiss clears
 * the activity's contract and quote state, so the next opening starts empty.
 */
package com.peltalix.www.activity

import android.os.Bundle
import com.peltalix.www.R
import com.peltalix.www.app.SingleContractCache
import com.peltalix.www.popwindow.ConditionPopWindow
import com.peltalix.www.utils.ToastUtils
import java.math.BigDecimal

/**
 * Most field reads go through activity.mConditionPopWindow; only the trigger comparison,
 * priceCompare, is read from the window passed in here.
 */
class ConditionOrderCallback internal constructor(
    private val activity: ConditionOrderActivity,
    private val window: ConditionPopWindow
) : ConditionPopWindow.PopupListener {

    /**
     * Returns true when the text parses as a Double: "12.5" is true, while a word label is false.
     * onOrderSubmit uses it to decide whether a price field gets the tick-size check.
     */
    private fun isNumeric(input: String): Boolean {
        return input.toDoubleOrNull() != null
    }

    /**
     * Left empty: the buy/sell side is read from mConditionPopWindow.direction when the order is
     * submitted, not tracked here.
     */
    override fun onDirectionChanged(direction: Int) {
    }

    /**
     * Selects field 0 with keyboard type 1 and ends with shoushuLayout highlighted. When the
     * keyboard is closed it is only shown, and the other backgrounds are left as they were. They
     * are reset only when the keyboard was already open, that is, when focus moves from one field
     * to another.
     */
    override fun onTriggerPriceClick() {
        activity.selectedIndex = 0
        val keyboardPopWindow = activity.keyboardPopWindow;
        keyboardPopWindow.setKeyboardType(1)
        keyboardPopWindow.setHint(activity.getString(R.string.s_srss))

        if (!activity.keyboardPopWindow.isShowing()) {
            activity.keyboardPopWindow.showPopupWindow()
        } else {
            activity.mConditionPopWindow.binding.orderPriceLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.mConditionPopWindow.binding.priceLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.mConditionPopWindow.binding.zsjLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.mConditionPopWindow.binding.zyjLayout.setBackgroundResource(R.drawable.bg_input_normal)
        }
        // Runs in both branches, so the field that opened or kept the keyboard is always the one
        // marked as selected.
        activity.mConditionPopWindow.binding.shoushuLayout.setBackgroundResource(R.drawable.bg_input_selected)
    }

    /**
     * Selects field 2 with keyboard type 4 and highlights orderPriceLayout. The hint shows the
     * tick size of the contract being entered. In triggerMode 0 that is the activity's
     * contractCode; otherwise it is the contract of selectedOrder. Either code is looked up in
     * SingleContractCache with "0" appended.
     */
    override fun onOrderTypeClick() {
        activity.selectedIndex = 2
        val keyboardPopWindow = activity.keyboardPopWindow;
        if (activity.triggerMode == 0) {
            val contractCode = activity.contractCode
            // With no contract chosen there is no tick size to show, so a different prompt string
            // is used instead.
            if (contractCode.isEmpty()) {
                keyboardPopWindow.setHint(activity.getString(R.string.s_aqjpsr))
            } else {
                keyboardPopWindow.setHint(activity.getString(
                    R.string.s_input_price_tick,
                    SingleContractCache.getExchange("$contractCode" +"0")?.tickSize
                ))
            }
        } else {
            keyboardPopWindow.setHint(activity.getString(
                R.string.s_input_price_tick,
                SingleContractCache.getExchange(activity.selectedOrder?.contractCode + "0")?.tickSize
            ))
        }
        keyboardPopWindow.setKeyboardType(4)

        if (!activity.keyboardPopWindow.isShowing()) {
            activity.keyboardPopWindow.showPopupWindow()
        } else {
            activity.mConditionPopWindow.binding.shoushuLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.mConditionPopWindow.binding.priceLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.mConditionPopWindow.binding.zsjLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.mConditionPopWindow.binding.zyjLayout.setBackgroundResource(R.drawable.bg_input_normal)
        }
        activity.mConditionPopWindow.binding.orderPriceLayout.setBackgroundResource(R.drawable.bg_input_selected)
    }

    /**
     * Selects field 3 and highlights zyjLayout with keyboard type 2. The hint says that when the
     * price is 0, pressing + or - fills in the latest price.
     */
    override fun onContractClick() {
        activity.selectedIndex = 3
        val keyboardPopWindow = activity.keyboardPopWindow;
        keyboardPopWindow.setHint("价格为0时点击+或-默认显示最新价格")
        keyboardPopWindow.setKeyboardType(2)

        if (!activity.keyboardPopWindow.isShowing()) {
            activity.keyboardPopWindow.showPopupWindow()
        } else {
            activity.mConditionPopWindow.binding.shoushuLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.mConditionPopWindow.binding.priceLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.mConditionPopWindow.binding.orderPriceLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.mConditionPopWindow.binding.zsjLayout.setBackgroundResource(R.drawable.bg_input_normal)
        }
        activity.mConditionPopWindow.binding.zyjLayout.setBackgroundResource(R.drawable.bg_input_selected)
    }

    /**
     * Works like onContractClick but for field 4, leaving zsjLayout as the highlighted input.
     */
    override fun onQuantityClick() {
        activity.selectedIndex = 4
        val keyboardPopWindow = activity.keyboardPopWindow;
        keyboardPopWindow.setHint("价格为0时点击+或-默认显示最新价格")
        keyboardPopWindow.setKeyboardType(2)

        if (!activity.keyboardPopWindow.isShowing()) {
            activity.keyboardPopWindow.showPopupWindow()
        } else {
            activity.mConditionPopWindow.binding.shoushuLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.mConditionPopWindow.binding.priceLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.mConditionPopWindow.binding.orderPriceLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.mConditionPopWindow.binding.zyjLayout.setBackgroundResource(R.drawable.bg_input_normal)
        }
        activity.mConditionPopWindow.binding.zsjLayout.setBackgroundResource(R.drawable.bg_input_selected)
    }

    /**
     * Selects field 1, the trigger price input in priceLayout, with keyboard type 2, and uses the
     * same tick-size hint rules as onOrderTypeClick.
     */
    override fun onPriceSubmit() {
        activity.selectedIndex = 1
        val keyboardPopWindow = activity.keyboardPopWindow;
        if (activity.triggerMode == 0) {
            val contractCode = activity.contractCode
            if (contractCode.isEmpty()) {
                keyboardPopWindow.setHint(activity.getString(R.string.s_aqjpsr))
            } else {
                keyboardPopWindow.setHint(activity.getString(
                    R.string.s_input_price_tick,
                    SingleContractCache.getExchange("$contractCode" +"0")?.tickSize
                ))
            }
        } else {
            keyboardPopWindow.setHint(activity.getString(
                R.string.s_input_price_tick,
                SingleContractCache.getExchange(activity.selectedOrder?.contractCode + "0")?.tickSize
            ))
        }
        activity.keyboardPopWindow.setKeyboardType(2)

        // Deselect the other inputs and highlight the condition price
        if (!activity.keyboardPopWindow.isShowing()) {
            activity.keyboardPopWindow.showPopupWindow()
        } else {
            activity.mConditionPopWindow.binding.shoushuLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.mConditionPopWindow.binding.orderPriceLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.mConditionPopWindow.binding.zsjLayout.setBackgroundResource(R.drawable.bg_input_normal)
            activity.mConditionPopWindow.binding.zyjLayout.setBackgroundResource(R.drawable.bg_input_normal)
        }
        activity.mConditionPopWindow.binding.priceLayout.setBackgroundResource(R.drawable.bg_input_selected)
    }

    /**
     * Clearing contractCode matters to onOrderSubmit, which rejects an empty code, so a reopened
     * popup needs a new contract before it can submit.
     */
    override fun dismiss() {
        // Dismiss keyboard if visible
        if (activity.keyboardPopWindow.isShowing()) {
            activity.keyboardPopWindow.dismiss()
        }
        // Reset state
        activity.contractCode = ""
        activity.lastQuoteCode = ""
        activity.unsubscribeQuote()
    }

    override fun onSettingsClick() {
        // Open the contract search screen
        if (activity.keyboardPopWindow.isShowing()) {
            activity.keyboardPopWindow.dismiss()
        }
        // Started for a result, so the picked contract is delivered to ConditionOrderActivity's
        // onActivityResult under request code 333, which must match there.
        val bundle = Bundle().apply {
            putInt("type", 2)
        }
        activity.startActivityForResult(android.content.Intent(activity, SearchActivity::class.java).putExtras(bundle), 333)
    }

    /**
     * Checks run in a fixed order: contract, trigger price, order price, lots, and then stop-loss
     * and take-profit only when mConditionPopWindow.isOpen. The first failure shows a toast and
     * returns. Passing all of them only builds and shows a confirmation text; nothing in this
     * method sends an order.
     */
    override fun onOrderSubmit() {
        if (activity.contractCode.isEmpty()) {
            ToastUtils.showToast("请选择一个合约")
            return
        }
        val contractCodeTemp = activity.contractCode
        // Looked up once and reused for every tick-size check below; the key is the contract code
        // with "0" appended, as in the hint methods.
        val exchange = SingleContractCache.getExchange("$contractCodeTemp" +"0")
        val triggerInput = activity.mConditionPopWindow.binding.price.text
        if (triggerInput.isEmpty()) {
            ToastUtils.showToast("请先输入条件价格")
            return
        }
        val triggerPrice = BigDecimal(activity.mConditionPopWindow.binding.price.text.toString())
        val tickSize = exchange?.tickSize?.let {it1 -> BigDecimal(it1) }
        // BigDecimal remainder avoids floating-point error. With tickSize 0.2, 3500.4 leaves 0 and
        // passes, while 3500.5 leaves 0.1 and is rejected. compareTo is used instead of equals, so
        // a zero with a different scale, like 0.0, still counts as zero.
        if (triggerPrice.remainder(tickSize).compareTo(BigDecimal.ZERO) != 0) {
            ToastUtils.showToast("${activity.getString(R.string.s_price_multiple_of)}${exchange?.tickSize}的倍数")
            return
        }
        val orderPriceInput = activity.mConditionPopWindow.binding.orderPrice.text.toString()
        if (orderPriceInput.isEmpty()) {
            ToastUtils.showToast("请选择价格类型")
            return
        }
        // A non-numeric order price, such as a text label, skips the tick check and is accepted as
        // it stands.
        if (isNumeric(activity.mConditionPopWindow.binding.orderPrice.text.toString())) {
            val orderPrice = BigDecimal(activity.mConditionPopWindow.binding.orderPrice.text.toString())
            val tickSize = exchange?.tickSize?.let { BigDecimal(it) }
            if (orderPrice.remainder(tickSize).compareTo(BigDecimal.ZERO) != 0) {
                ToastUtils.showToast("${activity.getString(R.string.s_price_multiple_of)}${exchange?.tickSize}的倍数")
                return
            }
        }
        val handInput = activity.mConditionPopWindow.binding.shoushu.text.toString()
        // Only empty text and the exact string "0" are rejected here; the lot value itself is not
        // parsed.
        if (handInput.isEmpty() || handInput == "0") {
            ToastUtils.showToast("请先输入手数，至少为1")
            return
        }
        // Stop-loss (zsj) and take-profit (zyj) are checked only when the popup's isOpen flag is
        // set. Each is optional and counts as set when it is non-empty and not numerically 0.
        if (activity.mConditionPopWindow.isOpen) {
            val stopLossPriceInput = activity.mConditionPopWindow.binding.zsj
            val takeProfitPriceInput = activity.mConditionPopWindow.binding.zyj
            if (!stopLossPriceInput.text.isNullOrEmpty() && stopLossPriceInput.text.toString().toDoubleOrNull() != 0.0) {
                if (isNumeric(stopLossPriceInput.text.toString())){
                    val stopLoss = BigDecimal(stopLossPriceInput.text.toString())
                    val tickSize = exchange?.tickSize?.let { BigDecimal(it) }
                    if (stopLoss.remainder(tickSize).compareTo(BigDecimal.ZERO) != 0) {
                        ToastUtils.showToast("${activity.getString(R.string.s_price_multiple_of)}${exchange?.tickSize}的倍数")
                        return
                    }
                } else {
                    ToastUtils.showToast("${activity.getString(R.string.s_price_multiple_of)}${exchange?.tickSize}的倍数")
                    return
                }
                // For direction 1, the buy side per the toast, the stop must lie below
                // latestPrice; for any other direction it must lie above. With latestPrice 100, a
                // buy stop of 99 passes, and 100 is rejected because equality also fails.
                if (activity.mConditionPopWindow.direction == 1) {
                    if (stopLossPriceInput.text.toString().toDouble() >= activity.latestPrice) {
                        ToastUtils.showToast("持买仓的止损触发价必须小于行情最新价")
                        return
                    }
                } else {
                    if (stopLossPriceInput.text.toString().toDouble() <= activity.latestPrice) {
                        ToastUtils.showToast("持卖仓的止损触发价必须大于行情最新价")
                        return
                    }
                }
            }

            if (!takeProfitPriceInput.text.isNullOrEmpty() && takeProfitPriceInput.text.toString().toDoubleOrNull() != 0.0) {
                if (isNumeric(takeProfitPriceInput.text.toString())){
                    val takeProfit = BigDecimal(takeProfitPriceInput.text.toString())
                    val tickSize = exchange?.tickSize?.let { BigDecimal(it) }
                    if (takeProfit.remainder(tickSize).compareTo(BigDecimal.ZERO) != 0) {
                        ToastUtils.showToast("${activity.getString(R.string.s_price_multiple_of)}${exchange?.tickSize}的倍数")
                        return
                    }
                } else {
                    ToastUtils.showToast("${activity.getString(R.string.s_price_multiple_of)}${exchange?.tickSize}的倍数")
                    return
                }
                // Mirrors the stop-loss rule. With direction 1 and latestPrice 100, a take-profit
                // of 101 passes and 100 is rejected; the other direction needs a value below 100.
                if (activity.mConditionPopWindow.direction == 1) {
                    if (takeProfitPriceInput.text.toString().toDouble() <= activity.latestPrice) {
                        ToastUtils.showToast("持买仓的止盈触发价必须大于行情最新价")
                        return
                    }
                } else {
                    if (takeProfitPriceInput.text.toString().toDouble() >= activity.latestPrice) {
                        ToastUtils.showToast("持卖仓的止盈触发价必须小于行情最新价")
                        return
                    }
                }
            }
        }

        // Clears the shared buffer so that text from an earlier submit does not carry over into
        // this confirmation.
        activity.priceInputBuffer.setLength(0)
        activity.priceInputBuffer.append("设置的条件单:\n")
        activity.priceInputBuffer.append("当最新价")
        // The comparison shown comes from window.priceCompare: 1 gives >=, and any other value
        // gives <=.
        activity.priceInputBuffer.append(if (window.priceCompare == 1) "> =" else "< =")
        activity.priceInputBuffer.append(activity.mConditionPopWindow.binding.price.text.toString())
        activity.priceInputBuffer.append("时，以")
        // The market or limit wording depends on whether activity.quantity is 0, not on the order
        // price field.
        activity.priceInputBuffer.append(
            if (activity.quantity == 0) "市价" else "限价"
        )
        activity.priceInputBuffer.append(if (activity.mConditionPopWindow.direction == 1) "买" else "卖")
        activity.priceInputBuffer.append(activity.mConditionPopWindow.binding.shoushu.text.toString() + "手")
        activity.priceInputBuffer.append(
            "${SingleContractCache.getExchange("${activity.contractCode}" +"0")?.contractName},"
        )
        activity.priceInputBuffer.append("该委托单")
        // timeConditionType 0 is worded as valid for the current trading day, and any other value
        // as permanent.
        activity.priceInputBuffer.append(
            if (activity.mConditionPopWindow.timeConditionType == 0) "当前工作日有效" else "永久有效"
        )

        if (activity.mConditionPopWindow.isOpen) {
            val stopLossTriggerPrice = activity.mConditionPopWindow.binding.zsj
            val takeProfitTriggerPrice = activity.mConditionPopWindow.binding.zyj.text
            val handInput = activity.mConditionPopWindow.binding.shoushu.text
            if (!stopLossTriggerPrice.text.isNullOrEmpty() && stopLossTriggerPrice.text.toString().toDouble() != 0.0 &&
                takeProfitTriggerPrice.isNotEmpty() && takeProfitTriggerPrice.toString().toDouble() != 0.0
            ) {
                activity.priceInputBuffer.append("\n以上条件单如果完全成交了，则自动设置以下止盈止损单:\n")
                activity.priceInputBuffer.append("1、止损触发设置:\n")
                activity.priceInputBuffer.append(
                    "行情${activity.mConditionPopWindow.binding.quoteType.text}${if (activity.mConditionPopWindow.direction == 1) "< =" else "> ="}${stopLossTriggerPrice.text}时，以市价平仓" +
                            "${handInput}手"
                )
                activity.priceInputBuffer.append("\n2、止盈触发设置:\n")
                activity.priceInputBuffer.append(
                    "行情${activity.mConditionPopWindow.binding.quoteType.text}${if (activity.mConditionPopWindow.direction == 1) "> =" else "< ="}${takeProfitTriggerPrice}时，以市价平仓" +
                            "${handInput}手"
                )
                // The both-orders case shows the dialog itself and returns, so the shared ending
                // below runs only for the other cases.
                activity.defaultPopWindow.setButtonTexts("取消", "确定")
                activity.defaultPopWindow.setContent("条件单设置确认", activity.priceInputBuffer.toString())
                activity.defaultPopWindow.showPopupWindow()
                return
            } else if (!stopLossTriggerPrice.text.isNullOrEmpty() && stopLossTriggerPrice.text.toString().toDouble() != 0.0) {
                activity.priceInputBuffer.append("\n以上条件单如果完全成交了，则自动设置以下止损单:\n")
                activity.priceInputBuffer.append("1、止损触发设置:\n")
                activity.priceInputBuffer.append(
                    "行情${activity.mConditionPopWindow.binding.quoteType.text}${if (activity.mConditionPopWindow.direction == 1) "< =" else "> ="}${stopLossTriggerPrice.text}时，以市价平仓" +
                            "${handInput}手"
                )
            } else if (takeProfitTriggerPrice.isNotEmpty() && takeProfitTriggerPrice.toString().toDouble() != 0.0) {
                activity.priceInputBuffer.append("\n以上条件单如果完全成交了，则自动设置以下止盈单:\n")
                activity.priceInputBuffer.append("1、止盈触发设置:\n")
                activity.priceInputBuffer.append(
                    "行情${activity.mConditionPopWindow.binding.quoteType.text}${if (activity.mConditionPopWindow.direction == 1) "> =" else "< ="}${takeProfitTriggerPrice}时，以市价平仓" +
                            "${handInput}手"
                )
            }
        }

        // Shows the summary in a cancel/confirm dialog titled as a condition-order confirmation;
        // the confirm action is not wired in this method.
        activity.defaultPopWindow.setButtonTexts("取消", "确定")
        activity.defaultPopWindow.setContent("条件单设置确认", activity.priceInputBuffer.toString())
        activity.defaultPopWindow.showPopupWindow()
    }
}
