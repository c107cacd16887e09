/*
 * Lets the user edit the take-profit or stop-loss order described by the serialized Trade3004Bean
 * passed under the "bean" extra. initView fills the form from that bean and picks profit or loss
 * mode from which trigger price is set. It then subscribes to live quotes over the shared
 * WebSocket, retrying through the handler until connected. Market events go into QuoteCache and
 * refresh the last-price label at most about every 200 ms. One keyboard popup edits three fields,
 * routed by inputMode. The confirm button validates volume, price tick and float loss before
 * sending the request off the main thread.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import com.peltalix.www.R
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.SingleContractCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.databinding.RadioFormBinding
import com.peltalix.www.event.MarketWsEvent
import com.peltalix.www.popwindow.DefaultPopWindow
import com.peltalix.www.popwindow.FdzsPopWindow
import com.peltalix.www.popwindow.KeyboardEditPopWindow
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import com.peltalix.www.utils.WeakHandler
import com.peltalix.www.webSocket.WebSocketClient
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor the
 * platform needs to create the activity; getLayoutRes returns this value.
 */
class ChangeStopProfitLossActivity(private val layoutRes: Int = R.layout.radio_form) : BaseActivity<RadioFormBinding>(), View.OnClickListener {

    /**
     * Volume, trigger-price and float-loss text as last confirmed from the keyboard popup; each is
     * cleared and refilled on confirm, and initView seeds the volume and float-loss builders from
     * the trade.
     */
    val volumeBuilder = StringBuilder("")
    val priceBuilder = StringBuilder("")
    val floatLossBuilder = StringBuilder("")

    /**
     * Latest price of the contract, set in initView from QuoteCache and overwritten by refreshTask
     * on each quote refresh.
     */
    internal var currentPrice: Double = 0.0
    private var triggerPrice: Double = 0.0
    /**
     * Selects which field the keyboard popup writes to on confirm: 0 volume, 1 trigger price,
     * anything else the float-loss field; onClick sets it before showing the popup.
     */
    private var inputMode = 0
    var trade: Trade3004Bean? = null
    /**
     * 0 when the trade carries a positive take-profit price, otherwise 1 (stop-loss); only mode 1
     * shows the float-loss controls and requires a float-loss value.
     */
    internal var stopMode = 0
    internal var timeCondition = 0
    /**
     * Becomes true only after the confirm dialog accepts, or when the trade already has a non-zero
     * floatLoss; the "off" radio clears it.
     */
    internal var floatLossEnabled = false
    /**
     * Falls back to the main looper when the creating thread has none; message 2 is the delayed
     * quote-subscription retry handled by onHandlerMessage.
     */
    private var uiHandler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper(), this::onHandlerMessage)
    /**
     * Contract code that "7" was last sent for; blank means nothing to send "8" for when
     * re-subscribing.
     */
    private var subscribedContractCode: String = ""
    private var subscribed: Boolean = false
    /**
     * Time of the last immediate price refresh, used by actionQ to throttle label updates.
     */
    private var lastPriceUpdateTime = 0L

    private val keyboardPopup by lazy {
        KeyboardEditPopWindow(this).apply {
            // The same popup serves all three fields, so the confirmed value goes to whichever
            // field inputMode names at confirm time.
            setOnConfirmListener { value: String ->
                when (inputMode) {
                    0 -> {
                        volumeBuilder.setLength(0)
                        volumeBuilder.append(value)
                        bindingView.shoushu.setText(volumeBuilder)
                    }
                    1 -> {
                        priceBuilder.setLength(0)
                        priceBuilder.append(value)
                        bindingView.price.setText(priceBuilder)
                    }
                    else -> {
                        floatLossBuilder.setLength(0)
                        floatLossBuilder.append(value)
                        bindingView.fdzsTv.text = floatLossBuilder
                    }
                }
            }
            // Whichever field was being edited, all three lose their focus background when the
            // keyboard closes.
            setOnDismissListener {
                bindingView.shoushuLayout.setBackgroundColor(getColor(R.color.normal_bg))
                bindingView.price.setBackgroundColor(getColor(R.color.normal_bg))
                bindingView.fdzsTv.setBackgroundColor(getColor(R.color.normal_bg))
            }
        }
    }

    private val fdzsPopup by lazy { FdzsPopWindow(this) }

    private val defaultPopup by lazy {
        DefaultPopWindow(this).apply {
            setCancelButtonVisible(false)
            setCloseButtonVisible(false)
            setContent("提示", "设置浮动止损后，止损价格会随行情波动发生变化，是否确认设置？")
            setButtonTexts("取消", "确定")
            // The "on" radio only opens this dialog; floatLossEnabled, the radio state and the
            // float-loss field change here, after the user confirms.
            setConfirmListener {
                dismiss()
                floatLossEnabled = true
                bindingView.floatLossGroup.findViewById<RadioButton>(R.id.floatLossOn).apply {
                    isChecked = true
                    setBackgroundResource(R.drawable.radio_checked_bg)
                }
                bindingView.floatLossGroup.findViewById<RadioButton>(R.id.floatLossOff).apply {
                    isChecked = false
                    setBackgroundColor(getColor(R.color.normal_bg))
                }
                bindingView.fdzsTv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Formats a double without scientific notation and with at most 10 decimals, rounding HALF_UP
     * and dropping trailing zeros. For 0.12345678901234, 14 decimals are capped to 10, giving
     * 0.1234567890 and then "0.123456789"; 2.5 stays "2.5".
     */
    private fun Double.display(): String {
        val bd = BigDecimal.valueOf(this)
        return bd.toPlainString().let { str ->
            val decimals = str.length - str.indexOf('.') - 1
            bd.setScale(decimals.coerceAtMost(10), RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
        }
    }

    /**
     * Built once and reused so that actionQ can cancel a pending post of the same Runnable with
     * removeCallbacks.
     */
    private val refreshTask by lazy {
        Runnable {
            val code = trade?.contractCode.orEmpty()
            val bean = QuoteCache.getQuote(code)
            // Does nothing when no quote is cached yet for the contract.
            bean?.data?.let {
                val pyRaw = it.py
                val cpRaw = it.lp
                currentPrice = cpRaw
                bindingView.lastPrice.text = ToastUtils.format(cpRaw, pyRaw)
            }
        }
    }

    /**
     * Turns every bean that has both trigger prices into two copies, one with only the profit
     * price and one with only the loss price. Beans with at most one trigger price pass through
     * unchanged, and order is kept.
     */
    private fun splitByTrigger(dataList: List<Trade3004Bean>): List<Trade3004Bean> {
        val result = mutableListOf<Trade3004Bean>()
        for (bean in dataList) {
            if (bean.triggerLossPrice != 0.0 && bean.triggerProfitPrice != 0.0) {
                // 同时设置了止盈和止损时拆成两条，每条只保留一个触发价
                val lossItem = bean.copy(triggerLossPrice = 0.0)
                val profitItem = bean.copy(triggerProfitPrice = 0.0)
                result.add(lossItem)
                result.add(profitItem)
            } else {
                result.add(bean)
            }
        }
        return result
    }

    /**
     * Runs on the main thread. Only when a trade is loaded, every event whose contract code is
     * non-blank is cached, including other contracts, and only events for this trade's contract go
     * on to refresh the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(bean: MarketWsEvent?) {
        trade?.let {
            bean ?: return
            bean.webSocketBean ?: return
            if (!bean.webSocketBean?.data?.cd.isNullOrBlank())
                QuoteCache.putQuote(bean.webSocketBean?.data?.cd!!, bean.webSocketBean)

            if (bean.webSocketBean?.data?.cd != it.contractCode) return
            // Throttle: after more than 200 ms of quiet the refresh posts at once and the clock
            // resets. Otherwise any pending refresh is replaced by one 200 ms later. Events at 0,
            // 50 and 120 ms refresh at once, then once near 320 ms.
            if (System.currentTimeMillis() - lastPriceUpdateTime > 200) {
                lastPriceUpdateTime = System.currentTimeMillis()
                bindingView.lastPrice.post(refreshTask)
            } else {
                bindingView.lastPrice.removeCallbacks(refreshTask)
                bindingView.lastPrice.postDelayed(refreshTask, 200)
            }
        }
    }

    /**
     * Supplies the layout chosen in the constructor to BaseActivity.
     */
    override fun getLayoutRes(): Int = layoutRes

    /** The form, read by stopOrderRequest. */
    internal val form: RadioFormBinding get() = bindingView

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        // The cast is to a non-null type, so the screen needs this extra to be present.
        trade = getIntentExtras().getSerializable("bean") as Trade3004Bean
        trade?.let { trade ->

            bindingView.contractName.text = trade.contractName
            bindingView.lastPrice.text = QuoteCache.getQuote(trade.contractCode)?.data?.lp?.toString().orEmpty()
            currentPrice = QuoteCache.getQuote(trade.contractCode)?.data?.lp ?: 0.0
            // timeConditionType is a numeric string; "0" selects the first radio and any other
            // value the second, each with its own checked background and label colour.
            timeCondition = trade.timeConditionType?.toInt() ?: 0
            if (trade.timeConditionType == "0") {
                bindingView.timeConditionGroup.findViewById<RadioButton>(R.id.timeConditionZero).isChecked = true
                bindingView.timeConditionGroup.findViewById<RadioButton>(R.id.timeConditionZero)
                    .setBackgroundResource(R.drawable.radio_checked_bg)
                bindingView.timeConditionZeroLabel.setTextColor(getColor(R.color.checked_text))
                bindingView.timeConditionGroup.findViewById<RadioButton>(R.id.timeConditionOther).isChecked = false
                bindingView.timeConditionGroup.findViewById<RadioButton>(R.id.timeConditionOther)
                    .setBackgroundColor(getColor(R.color.normal_bg))
            } else {
                bindingView.timeConditionGroup.findViewById<RadioButton>(R.id.timeConditionOther).isChecked = true
                bindingView.timeConditionGroup.findViewById<RadioButton>(R.id.timeConditionOther)
                    .setBackgroundResource(R.drawable.radio_checked_bg)
                bindingView.timeConditionOtherLabel.setTextColor(getColor(R.color.checked_text))
                bindingView.timeConditionGroup.findViewById<RadioButton>(R.id.timeConditionZero).isChecked = false
                bindingView.timeConditionGroup.findViewById<RadioButton>(R.id.timeConditionZero)
                    .setBackgroundColor(getColor(R.color.normal_bg))
            }
            // A positive take-profit price means profit mode; anything else, including both prices
            // being zero, falls to loss mode and shows the trade's loss price.
            if (trade.triggerProfitPrice > 0) {
                stopMode = 0
                bindingView.triggerPriceLabel.text = "止盈价"
                triggerPrice = trade.triggerProfitPrice.toString().toDouble()
                bindingView.price.setText(trade.triggerProfitPrice.toString())
                bindingView.confirmButton.text = getString(R.string.stop_profit_button)

                bindingView.floatLossLabel.visibility = View.GONE
                bindingView.floatLossLayout.visibility = View.GONE
            } else {
                stopMode = 1
                bindingView.triggerPriceLabel.text = "止损价"
                triggerPrice = trade.triggerLossPrice.toString().toDouble()
                bindingView.price.setText(trade.triggerLossPrice.toString())
                bindingView.confirmButton.text = getString(R.string.stop_loss_button)

                bindingView.floatLossLabel.visibility = View.VISIBLE
                bindingView.floatLossLayout.visibility = View.VISIBLE

                // In loss mode the float-loss radios reflect the trade: zero means off with the
                // field hidden, otherwise on with the value shown through display() and seeded
                // into floatLossBuilder.
                if (trade.floatLoss == 0.0) {
                    floatLossEnabled = false
                    bindingView.floatLossGroup.findViewById<RadioButton>(R.id.floatLossOff).isChecked = true
                    bindingView.floatLossGroup.findViewById<RadioButton>(R.id.floatLossOff)
                        .setBackgroundResource(R.drawable.radio_checked_bg)
                    bindingView.floatLossGroup.findViewById<RadioButton>(R.id.floatLossOn).isChecked = false
                    bindingView.floatLossGroup.findViewById<RadioButton>(R.id.floatLossOn)
                        .setBackgroundColor(getColor(R.color.normal_bg))
                    bindingView.fdzsTv.visibility = View.GONE
                } else {
                    floatLossEnabled = true
                    bindingView.floatLossGroup.findViewById<RadioButton>(R.id.floatLossOn).isChecked = true
                    bindingView.floatLossGroup.findViewById<RadioButton>(R.id.floatLossOn)
                        .setBackgroundResource(R.drawable.radio_checked_bg)
                    bindingView.floatLossGroup.findViewById<RadioButton>(R.id.floatLossOff).isChecked = false
                    bindingView.floatLossGroup.findViewById<RadioButton>(R.id.floatLossOff)
                        .setBackgroundColor(getColor(R.color.normal_bg))

                    bindingView.fdzsTv.visibility = View.VISIBLE
                    bindingView.fdzsTv.text = (trade.floatLoss ?: 0.0).display()
                    floatLossBuilder.append((trade.floatLoss ?: 0.0).display())
                }
            }
            // "B" marks a buy position, so the closing side shown is a sell, in the sell colour;
            // any other direction shows the opposite.
            if (trade.direction == "B") {
                bindingView.directionTv.text = "买"
                bindingView.closeDirectionTv.text = "卖平"
                bindingView.closeDirectionTv.setBackgroundColor(getColor(R.color.sell_color))
            } else {
                bindingView.directionTv.text = "卖"
                bindingView.closeDirectionTv.text = "买平"
                bindingView.closeDirectionTv.setBackgroundColor(getColor(R.color.buy_color))
            }
            volumeBuilder.append(trade.volume)
            bindingView.shoushu.setText(trade.volume.toString())
        }
        bindingView.shoushuLayout.setOnClickListener(this)
        bindingView.shoushu.setOnClickListener(this)
        bindingView.price.setOnClickListener(this)
        bindingView.confirmButton.setOnClickListener(this)
        bindingView.fdzsTv.setOnClickListener(this)
        bindingView.floatLossTip.setOnClickListener(this)

        // Keeps the cursor at the end whenever the volume text changes, including text set from
        // the keyboard popup.
        bindingView.shoushu.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                bindingView.shoushu.setSelection(s?.length ?: 0)
            }
        })

        // "On" only opens the confirm dialog, while "off" applies at once. Both radios are set by
        // hand because their backgrounds do not follow the checked state.
        bindingView.floatLossGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.floatLossOn -> defaultPopup.show()
                R.id.floatLossOff -> {
                    floatLossEnabled = false
                    group.findViewById<RadioButton>(checkedId).apply {
                        isChecked = true
                        setBackgroundResource(R.drawable.radio_checked_bg)
                    }
                    group.findViewById<RadioButton>(R.id.floatLossOn).apply {
                        isChecked = false
                        setBackgroundColor(getColor(R.color.normal_bg))
                    }
                    bindingView.fdzsTv.visibility = View.GONE
                }
            }
        }

        // Runs after the trade is loaded, since the subscription uses trade.contractCode.
        subscribeQuote()
    }

    override fun network(status: Int) {}

    override fun onDestroy() {
        // Only the pending retry goes: the screen under this one keeps its "7" for the same code.
        uiHandler?.removeMessages(2)
        super.onDestroy()
    }

    /**
     * If the socket is connected, drops any previous subscription and sends "7" for this contract.
     * Otherwise it starts a connection unless one is in progress, and retries in 5 s through
     * message 2.

     */
    private fun subscribeQuote() {
        val ws = WebSocketClient.getInstance()
        if (ws.isConnected() == true) {
            LogUtils.info("----webSocket：已连接")
            // Also removes a pending retry, so a subscription made here is not repeated by a
            // queued message 2.
            unsubscribeQuote()
            subscribedContractCode = trade?.contractCode.orEmpty()
            // With no trade or a blank code nothing is sent and subscribed stays false.
            if (subscribedContractCode.isNotBlank()) {
                ws.sendMessage("7", subscribedContractCode)
                subscribed = true
            }
        } else {
            LogUtils.info("----webSocket:未连接，延迟订阅")
            // Both branches schedule a retry, and each retry calls this method again, so it keeps
            // retrying every 5 s until the socket reports connected.
            if (!ws.isConnecting()) {
                ws.connect()
                uiHandler?.sendEmptyMessageDelayed(2, 5000)
            } else {
                // 已在连接中则延迟尝试订阅
                uiHandler?.sendEmptyMessageDelayed(2, 5000)
            }
        }
    }

    /**
     * Removes queued retries first, then sends "8" only when a code was subscribed, and clears the
     * code so the next call sends nothing.
     */
    private fun unsubscribeQuote() {
        uiHandler?.removeMessages(2)
        if (subscribedContractCode.isNotBlank()) {
            WebSocketClient.getInstance().sendMessage("8", subscribedContractCode)
            subscribedContractCode = ""
            subscribed = false
        }
    }

    /**
     * Only message 2 is acted on; it returns false for every message.
     */
    private fun onHandlerMessage(msg: Message): Boolean {
        when (msg.what) {
            2 -> subscribeQuote()
        }
        return false
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Volume entry uses keyboard mode 1 and shows the trade's volume as a hint. If the
            // popup is already open for another field, that field's background is reset, since the
            // dismiss listener will not run.
            R.id.shoushuLayout, R.id.shoushu -> {
                inputMode = 0
                keyboardPopup.setMode(1)
                trade?.let { keyboardPopup.setHint("最大可用持仓手数：${it.volume}") }
                if (!keyboardPopup.isShowing) keyboardPopup.show() else bindingView.price.setBackgroundResource(R.drawable.input_normal_bg)
                bindingView.shoushuLayout.setBackgroundResource(R.drawable.input_focused_bg)
            }

            // Price entry uses keyboard mode 2, with the contract's tick size as hint; the
            // exchange entry is looked up by the contract code with "0" appended.
            R.id.price -> {
                inputMode = 1
                keyboardPopup.setHint(
                    getString(
                        R.string.price_tick_hint,
                        SingleContractCache.getExchange(trade?.contractCode + "0")?.tickSize
                    )
                )
                keyboardPopup.setMode(2)
                if (!keyboardPopup.isShowing) keyboardPopup.show() else bindingView.shoushuLayout.setBackgroundColor(
                    getColor(R.color.normal_bg)
                )
                bindingView.price.setBackgroundResource(R.drawable.input_focused_bg)
            }

            // The float-loss field shares mode 2 and the tick-size hint with the price field, but
            // writes to floatLossBuilder through inputMode 2.
            R.id.fdzsTv -> {
                inputMode = 2
                keyboardPopup.setHint(
                    getString(
                        R.string.price_tick_hint,
                        SingleContractCache.getExchange(trade?.contractCode + "0")?.tickSize
                    )
                )
                keyboardPopup.setMode(2)
                if (!keyboardPopup.isShowing) keyboardPopup.show() else {
                    bindingView.shoushuLayout.setBackgroundColor(getColor(R.color.normal_bg))
                    bindingView.price.setBackgroundColor(getColor(R.color.normal_bg))
                }
                bindingView.fdzsTv.setBackgroundResource(R.drawable.input_focused_bg)
            }

            R.id.confirmButton -> {
                // An empty volume counts as 0 and is rejected along with 0 itself.
                val vol = if (bindingView.shoushu.text.isNotEmpty()) bindingView.shoushu.text.toString()
                    .toInt() else 0
                if (bindingView.shoushu.text.isEmpty() || vol == 0) return ToastUtils.show("请输入合法的手数，至少为1")
                if (bindingView.price.text.isEmpty()) return ToastUtils.show("请输入价格")

                val price =
                    if (bindingView.price.text.isNotEmpty()) bindingView.price.text.toString() else ""
                if (price.isEmpty()) return ToastUtils.show("请输入价格")
                // BigDecimal gives an exact remainder, avoiding binary rounding of doubles. With
                // tick 0.5, 3500.5 leaves 0 and passes, while 3500.3 leaves 0.3 and is rejected.
                // Without a cached tick size the check is skipped.
                val target = BigDecimal(price)
                val base: BigDecimal? =
                    SingleContractCache.getExchange(trade?.contractCode + "0")?.tickSize?.let {
                        BigDecimal(
                            it
                        )
                    }
                if (base != null && target.remainder(base).compareTo(BigDecimal.ZERO) != 0) {
                    return ToastUtils.show(
                        getString(R.string.price_tick_error) + SingleContractCache.getExchange(trade?.contractCode + "0")?.tickSize + "的倍数"
                    )
                }

                val floatLossValue =
                    if (bindingView.fdzsTv.text.isNotEmpty()) bindingView.fdzsTv.text.toString() else ""
                // Float loss is required only in stop-loss mode with the "on" radio confirmed;
                // profit mode ignores the field.
                if (stopMode == 1 && floatLossEnabled && floatLossValue.isEmpty()) return ToastUtils.show(
                    "请输入合法的浮动止损"
                )

                // Reached only after all checks pass; each failed check returns right after
                // showing its own message.
                submitStopOrder()
            }

            R.id.floatLossTip -> fdzsPopup.show()
        }
    }

    /**
     * Does nothing without a trade. The progress dialog opens before the coroutine starts. The
     * request runs on the IO dispatcher, and the result is handled on the main thread. errorCode 0
     * means success; any other code goes to onOrderFailure. lifecycleScope cancels the coroutine
     * if the activity is destroyed first.
     */
    private fun submitStopOrder() {
        trade?.let {
            showProgressDialog()
            lifecycleScope.launch(Dispatchers.Default) {
                val response = withContext(Dispatchers.IO) {
                    stopOrderRequest(
                        this@ChangeStopProfitLossActivity, it, this@ChangeStopProfitLossActivity
                    )
                }
                if (response.errorCode == 0) withContext(Dispatchers.Main) {
                    onOrderSuccess(this@ChangeStopProfitLossActivity)
                }
                else withContext(Dispatchers.Main) { onOrderFailure(this@ChangeStopProfitLossActivity) }
            }
        }
    }

}
