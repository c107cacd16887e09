/*
 * Shows the list of active conditional orders and runs a form pop-up for placing a new one. The
 * form's six inputs are typed through a keyboard pop-up into six string builders, chosen by
 * selectedIndex. A tab pop-up sets the order-type label. A confirmation pop-up reads the builders
 * and the contract picked on a search screen, then passes them to the form's order call. Market
 * events fill QuoteCache and refresh the chosen contract's latest price at most about every 200
 * ms. The contract's quote subscription follows onResume and onPause. The list is rebuilt from
 * ConditionalOrderCache, keeping state 1, at start, on trade events and after a delete or cancel
 * succeeds.
 */
package com.peltalix.www.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.peltalix.www.R
import com.peltalix.www.adapter.ConditionOrderAdapter
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.ConditionalOrderCache
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.databinding.AConditionTriggerdOrderBinding
import com.peltalix.www.event.MarketWsEvent
import com.peltalix.www.event.Trade3003WsEvent
import com.peltalix.www.popwindow.ConditionPopWindow
import com.peltalix.www.popwindow.DefaultPopWindow
import com.peltalix.www.popwindow.KeyboardEditPopWindow
import com.peltalix.www.popwindow.TabPopWindow
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import com.peltalix.www.utils.WeakHandler
import com.peltalix.www.webSocket.WebSocketClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 条件单页面
 *
 */
class ConditionTriggeredOrderActivity(private val layoutRes: Int = R.layout.r) : BaseActivity<AConditionTriggerdOrderBinding>(), View.OnClickListener {

    /**
     * Index 0–5 of the input the keyboard reads from and writes to. At -1, before any input is
     * chosen, neither keyboard listener matches a branch, so the show listener leaves the field at
     * "".
     */
    private var selectedIndex: Int = -1

    /**
     * Created on first use; initData, initView, the trade event and both request callbacks all
     * refill this one instance.
     */
    private val adapter by lazy {
        ConditionOrderAdapterFactory()
    }

    /**
     * Empty until a contract comes back from the search screen; quote caching and subscribeQuote
     * do nothing while it is empty.
     */
    var contractCode = ""

    private var contractName: String = ""


    /**
     * Toggled between 0 and 1 by onPriceTypeClick, passed to both order and order4, and set back
     * to 0 by clearForm.
     */
    private var priceType = 0

    val builderH = java.lang.StringBuilder("")
    val builderI = java.lang.StringBuilder("")
    val builderJ = java.lang.StringBuilder("")
    val builderK = java.lang.StringBuilder("")
    val builderL = java.lang.StringBuilder("")
    val builderM = java.lang.StringBuilder("")

    private val keyboardPopWindow: KeyboardEditPopWindow by lazy {
        KeyboardEditPopWindow(this).apply {
            // Each time the keyboard opens, its field is cleared and then filled from the builder
            // of the current input, so it never shows text left over from another input.
            setOnPopupWindowShowListener {
                setValue("")
                when (selectedIndex) {
                    0 -> {
                        setValue(builderH.toString())
                    }

                    1 -> {
                        setValue(builderI.toString())
                    }

                    2 -> {
                        setValue(builderJ.toString())
                    }

                    3 -> {
                        setValue(builderK.toString())
                    }

                    4 -> {
                        setValue(builderL.toString())
                    }

                    5 -> {
                        setValue(builderM.toString())
                    }
                }
            }
            // On confirm, the chosen builder's text is replaced, not appended, and echoed into the
            // form at the same index so both stay in step. Example: selectedIndex 2 and "15.5"
            // typed give builderJ "15.5" and setInputValue(2, "15.5").
            setOnConfirmListener { builder ->
                when (selectedIndex) {
                    0 -> {
                        builderH.setLength(0) //清空
                        builderH.append(builder.toString())
                        conditionPopWindow.setInputValue(0, builderH.toString())
                    }

                    1 -> {
                        builderI.setLength(0) // 清空
                        builderI.append(builder.toString())
                        conditionPopWindow.setInputValue(1, builderI.toString())
                    }

                    2 -> {
                        builderJ.setLength(0) // 清空
                        builderJ.append(builder.toString())
                        conditionPopWindow.setInputValue(2, builderJ.toString())
                    }

                    3 -> {
                        builderK.setLength(0) // 清空
                        builderK.append(builder.toString())
                        conditionPopWindow.setInputValue(3, builderK.toString())
                    }

                    4 -> {
                        builderL.setLength(0) // 清空
                        builderL.append(builder.toString())
                        conditionPopWindow.setInputValue(4, builderL.toString())
                    }

                    5 -> {
                        builderM.setLength(0) // 清空
                        builderM.append(builder.toString())
                        conditionPopWindow.setInputValue(5, builderM.toString())
                    }

                }

            }
        }
    }

    //订阅
    private var subscribed = false

    /**
     * Re-read from AppSettings.chooseOrderPriceSetting by every clearForm; only the non-type-4
     * order call receives it.
     */
    var priceSetting = 1

    /**
     * Set to 0 by clearForm and pushed into the form after each tab switch; nothing else in this
     * class changes it.
     */
    private var quantity = 0

    //订阅的合约
    private var subscribedCode = ""

    //到价类型弹窗
    private val tabPopWindow: TabPopWindow by lazy {
        // Tabs 0–3 give four fixed labels and any other index gives the fifth. The form's value
        // and quantity are then reset, while the six builders keep their text.
        TabPopWindow(this).apply {
            setOnTabSelectedListener {
                when (it) {
                    0 -> {
                        conditionPopWindow.setOrderTypeStr("到价买入")
                    }

                    1 -> {
                        conditionPopWindow.setOrderTypeStr("到价卖出")
                    }

                    2 -> {
                        conditionPopWindow.setOrderTypeStr("止损买入")
                    }

                    3 -> {
                        conditionPopWindow.setOrderTypeStr("止损卖出")
                    }

                    else -> {
                        conditionPopWindow.setOrderTypeStr("移动止损")
                    }
                }
                conditionPopWindow.setValue(null)
                conditionPopWindow.setQuantity(quantity)
            }
        }
    }

    /**
     * Form pop-up; its listener sends each tap to the keyboard, the tab pop-up, the confirmation
     * pop-up or the search screen.
     */
    private val conditionPopWindow: ConditionPopWindow by lazy {
        ConditionPopWindow(this).apply {
            this.setListener(object : ConditionPopListener {

                override fun onOrderTypeClick() {
                    // The tab pop-up opens on the form's current orderType, anchored to the price
                    // view.
                    tabPopWindow.show(conditionPopWindow.orderType, conditionPopWindow.binding.tvPrice)
                }

                override fun onValueClick() {
                    // The value field is input 0, so the keyboard is pre-filled from builderH.
                    selectedIndex = 0
                    keyboardPopWindow.apply { setValue(builderH.toString()) }.showPopupWindow(conditionPopWindow.getValueView())
                }

                override fun onPriceTypeClick() {
                    //市价类型
                    priceType = if (priceType == 0) {
                        1
                    } else {
                        0
                    }
                    this@apply.spinnerView.text =
                        if (priceType == 0) getString(R.string.Q) else getString(
                            R.string.R
                        )
                }

                override fun onDirectionClick(isBuy: Boolean) {
                    // Type 4 needs builderM filled and all other types need builderH.
                    // directionSuccess receives that text; otherwise a toast is shown and the form
                    // stays as it is.
                    if (orderType == 4) {
                        if (!builderM.isNullOrBlank()) {
                            conditionPopWindow.directionSuccess(isBuy, builderM.toString())
                        } else {
                            ToastUtils.showToast(getString(R.string.ti))
                        }
                    } else {
                        if (!builderH.isNullOrBlank()) {
                            conditionPopWindow.directionSuccess(isBuy, builderH.toString())
                        } else {
                            ToastUtils.showToast(getString(R.string.cb))
                        }
                    }
                }

                override fun onInputClick(view: TextView, index: Int) {
                    selectedIndex = index
                    // Index 0 and any index outside 1–5 get an empty pre-fill here.
                    val str = when (index) {
                        1 -> builderI.toString()
                        2 -> builderJ.toString()
                        3 -> builderK.toString()
                        4 -> builderL.toString()
                        5 -> builderM.toString()
                        else -> ""
                    }
                    keyboardPopWindow.apply { setValue(str) }.showPopupWindow(view)
                }

                override fun onNext() {
                    // The confirmation text is chosen by orderType: 1–4 each have their own, and 0
                    // or any other value gets the default. The title adds contractName, which is
                    // empty while no contract has been picked.
                    val str = when (conditionPopWindow.orderType) {
                        1 -> resources.getString(R.string.bq)
                        2 -> resources.getString(R.string.br)
                        3 -> resources.getString(R.string.bs)
                        4 -> resources.getString(R.string.bt)
                        else -> resources.getString(R.string.bp)
                    }
                    defaultPopWindow.setContent(
                        "${getString(R.string.U)}  $contractName",
                        str
                    )
                    defaultPopWindow.showPopupWindow(this@apply.binding.tvLatestPrice)
                }

                // Reset clears the form, every builder, quantity and priceType.
                override fun onReset() {
                    clearForm()
                }

                // Cancel only resets and closes the form; the builders keep their text until the
                // next clearForm.
                override fun onCancel() {
                    conditionPopWindow.reset()
                    conditionPopWindow.dismiss()
                }

                override fun onContractClick() {
                    // The search hands the contract back as result 222 (onActivityResult).
                    startActivityForResult(Intent(this@ConditionTriggeredOrderActivity, SearchActivity::class.java).putExtra("type", 3), 222)
                }

            })
        }
    }

    /**
     * Null until a contract is picked. While it is null, onConfirm still parses the quantity, but
     * its run blocks are skipped and no order is sent.
     */
    var trade3003Bean: Trade3003Bean? = null

    //默认弹窗
    private val defaultPopWindow: DefaultPopWindow by lazy {
        DefaultPopWindow(this).apply {
            // Initial text only; onNext replaces it before every show.
            setContent(getString(R.string.l), ToastUtils.getString(getContext(), R.string.D))
            setConfirmListener(object : DefaultConfirmListener {
                override fun onConfirm() {
                    // Type 4 goes to order4; types 0–3 go to order. In both, value stays "0"
                    // unless trading times are on, and overrunType stays 0 unless overrun is on.
                    when (conditionPopWindow.orderType) {
                        4 -> {
                            try {
                                // toFloat throws on empty or non-numeric text. Example: builderK
                                // "" throws NumberFormatException, which the catch below turns
                                // into a toast and no order.
                                val quantity = builderK.toString().toFloat()
                                var value = "0"
                                if (conditionPopWindow.isTradingTimes) {
                                    value = builderH.toString()
                                }
                                var overrunType = 0
                                if (conditionPopWindow.isOverrun) {
                                    overrunType = conditionPopWindow.overrunValue
                                }
                                trade3003Bean?.run {
                                    conditionPopWindow.order4(
                                        this,
                                        conditionPopWindow.directionBuy,
                                        builderM.toString(),
                                        builderL.toString(),
                                        quantity,
                                        overrunType,
                                        value,
                                        contractCode,
                                        priceType,
                                        { position: Int ->
                                            //删除
                                            removeCondition(adapter.data[position].orderId)
                                        }, { position: Int ->
                                            //撤单
                                            cancelCondition(adapter.data[position].orderId)
                                        })
                                }
                            } catch (e: Exception) {
                                // The toast joins a fixed string with the exception's message.
                                ToastUtils.showToast("${getString(com.peltalix.www.R.string.bh)}：${e.message}")
                            }
                        }

                        else -> {
                            try {
                                // Example: orderType 2, builderH "3" and trading times off give
                                // quantity 3.0, value "0" and order type argument 3.
                                val quantity = builderH.toString().toFloat()
                                var value = "0"
                                if (conditionPopWindow.isTradingTimes) {
                                    value = builderI.toString()
                                }
                                var overrunType = 0
                                if (conditionPopWindow.isOverrun) {
                                    overrunType = conditionPopWindow.overrunValue
                                }
                                trade3003Bean?.run {
                                    // The type is passed one higher, so form types 0–3 become 1–4.
                                    conditionPopWindow.order(
                                        this,
                                        conditionPopWindow.orderType + 1,
                                        builderJ.toString(),
                                        quantity,
                                        builderI.toString(),
                                        priceSetting,
                                        conditionPopWindow.directionBuy,
                                        overrunType,
                                        value,
                                        contractCode,
                                        priceType,
                                        { position: Int ->
                                            //删除
                                            removeCondition(adapter.data[position].orderId)
                                        }, { position: Int ->
                                            //撤单
                                            cancelCondition(adapter.data[position].orderId)
                                        })
                                }
                            } catch (e: Exception) {
                                ToastUtils.showToast("${getString(com.peltalix.www.R.string.bh)}：${e.message}")
                            }
                        }
                    }
                }

                override fun onDismiss() {
                }

                override fun getPopWindow(): DefaultPopWindow {
                    return this@apply
                }

            })
        }
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
        // Only orders in state 1 are listed; other cached orders are left out.
        adapter.setList(ConditionalOrderCache.orders.filter { bean -> bean.state == 1 })
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter.scrollLimit = 1
        bindingView.recyclerView.setAdapter(adapter)
        // This click listener is the only way the form is opened; onClick reacts to no other id.
        bindingView.root.findViewById<View>(R.id.d).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.d) {
            // Clearing before the form is shown means each opening starts empty and with the
            // current price setting.
            clearForm()
            conditionPopWindow.showPopupWindow()
        }
    }

    /** The form and what was typed into it cleared, and the price setting read again. */
    private fun clearForm() {
        conditionPopWindow.reset()
        quantity = 0
        priceType = 0
        // clear() empties each builder without replacing it, so the keyboard and form listeners
        // that hold these builders see the cleared text.
        builderH.clear()
        builderI.clear()
        builderJ.clear()
        builderK.clear()
        builderL.clear()
        builderM.clear()
        priceSetting = AppSettings.chooseOrderPriceSetting
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matched on the result code 222, not on the request code.
        if (resultCode == 222) {
            data?.run {
                // From API 33 the typed overload is used; below it, a cast that yields null for
                // anything other than an ExchangeBean, which leaves the contract unchanged.
                val bean =
                    if (Build.VERSION.SDK_INT >= 33) this.getSerializableExtra(
                        "bean",
                        ExchangeBean::class.java
                    ) else this.getSerializableExtra("bean") as? ExchangeBean
                if (bean != null) {
                    // A null code or name becomes "". As a result, the quote checks and
                    // subscribeQuote treat that case as no contract.
                    contractCode = bean.contractCode ?: ""
                    // The order the form sends (read inside its run block) is one of this contract.
                    trade3003Bean = Trade3003Bean(contractCode = contractCode)
                    contractName = bean.contractName ?: ""
                    conditionPopWindow.binding.tvContract.text = contractName
                    // When QuoteCache already holds a quote, both price labels are filled at once,
                    // formatted with the quote's py. Otherwise they keep their text until a market
                    // event arrives. onResume follows this callback, so the new contract is
                    // subscribed right after.
                    val quoteBean = QuoteCache.getQuote(contractCode)
                    val quote = quoteBean?.data
                    if (quote != null) {
                        lastPrice = quote.lp
                        conditionPopWindow.binding.tvPrice.text =
                            ToastUtils.formatPrice(quote.lp, quote.py)
                        conditionPopWindow.binding.tvLatestPrice.text =
                            ToastUtils.formatPrice(quote.lp, quote.py)
                    }
                }
            }
        }
    }

    /**
     * Time of the last immediate price refresh; only the immediate path in actionQ updates it.
     */
    private var lastUpdateTime = 0L

    /**
     * Updated from quote.lp whenever a cached quote is shown.
     */
    private var lastPrice = 0.0

    private val priceRunnable by lazy {
        // The quote is read at run time, so a delayed run shows the newest cached price rather
        // than the one from the event that queued it.
        Runnable {
            val quoteBean = QuoteCache.getQuote(contractCode)
            val quote = quoteBean?.data
            if (quote != null) {
                lastPrice = quote.lp
                conditionPopWindow.binding.tvLatestPrice.text =
                    ToastUtils.formatPrice(quote.lp, quote.py)
            }
        }
    }

    override fun network(status: Int) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(event: MarketWsEvent?) {
        // Quotes are cached by their cd only once some contract is chosen. They are cached for any
        // contract, but only the chosen one refreshes the label.
        if (contractCode.isNotEmpty() && event != null) {
            val webSocketBean = event.webSocketBean
            if (webSocketBean != null) {
                webSocketBean.data?.run {
                    cd?.takeIf { it.isNotBlank() }?.run {
                        QuoteCache.putQuote(this, webSocketBean)
                    }
                }

                if (conditionPopWindow.isShowing()) {
                    if (webSocketBean.data?.cd == contractCode) {
                        // Example: last refresh at 1000 ms, event at 1100 ms: 100 ≤ 200, so any
                        // pending run is dropped and one is queued for about 1300 ms. An event at
                        // 1250 ms gives 250 > 200, so the label is posted at once and
                        // lastUpdateTime becomes 1250.
                        if (System.currentTimeMillis() - lastUpdateTime > 200) {
                            // 超过200ms未更新，立即执行
                            lastUpdateTime = System.currentTimeMillis()
                            conditionPopWindow.binding.tvLatestPrice.post(priceRunnable)
                        } else {
                            // 未超时，重置定时器
                            conditionPopWindow.binding.tvLatestPrice.removeCallbacks(priceRunnable)
                            conditionPopWindow.binding.tvLatestPrice.postDelayed(priceRunnable, 200) // 设置最大延迟
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3003(event: Trade3003WsEvent?) {
        // The event's content is not read; the list is rebuilt from the cache.
        adapter.setList(ConditionalOrderCache.orders.filter { bean -> bean.state == 1 })
    }

    /**
     * Message 2 is the delayed retry of subscribeQuote, queued while the socket is not
     * connected yet.

     */
    private var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) {
        // Only message 2 is handled, and it simply calls subscribeQuote again.
        if (it.what == 2) {
            subscribeQuote()
        }
        false
    }

    private fun subscribeQuote() {
        if (contractCode.isEmpty()) {
            return
        }
        // The code is recorded before the connection check, so unsubscribeQuote sends "8" for it
        // even when "7" was not sent yet.
        subscribedCode = contractCode
        if (subscribedCode.isNotBlank()) {
            if (WebSocketClient.instance.isConnected()) {
                LogUtils.log("----webSocket：已连接")
                if (subscribedCode.isNotBlank()) {
                    WebSocketClient.instance.sendMessage(
                        "7",
                        subscribedCode
                    )
                    subscribed = true
                }
            } else {
                LogUtils.log("----webSocket:未连接，延迟订阅")
                // When no connection is in progress, connect() is called first. A retry every
                // 5000 ms is queued until the socket is connected.
                if (!WebSocketClient.instance.isConnecting()) {
                    WebSocketClient.instance.connect()
                }
                // Each retry runs subscribeQuote again, which queues another retry while the
                // socket stays disconnected. unsubscribeQuote removes the pending one.
                handler?.sendEmptyMessageDelayed(2, 5000)
            }
        }
    }

    private fun unsubscribeQuote() {
        // Pending retries are removed first, so no subscribe is sent after the screen pauses.
        handler?.removeMessages(2)
        if (subscribedCode.isNotBlank()) {
            WebSocketClient.instance.sendMessage(
                "8",
                subscribedCode
            )
            subscribedCode = ""
            subscribed = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume: the quote stream is only subscribed while this screen is in the
        // foreground.
        unsubscribeQuote()
    }

    override fun onResume() {
        super.onResume()
        subscribeQuote()
    }


    /**
     * 删除条件单
     */
    private fun removeCondition(orderId: String) {
        // A blank id is ignored, and no progress dialog is shown.
        if (orderId.isNotBlank()) {
            showProgressDialog()

            // The request runs on IO and all UI work returns to Main. Both outcomes end the
            // progress dialog, through showToast or showErrorToast.
            lifecycleScope.launch(Dispatchers.Default) {
                val httpResult = withContext(Dispatchers.IO) {
                    HttpRequestModel2.deleteOrder(this@ConditionTriggeredOrderActivity, orderId)
                }
                // errorCode 0 counts as success: the order is removed from the cache and the list
                // is rebuilt from it.
                if (httpResult.errorCode == 0) {
                    withContext(Dispatchers.Main) {
                        showToast(R.string.ik)
                        ConditionalOrderCache.removeOrder(orderId)
                        adapter.setList(ConditionalOrderCache.orders.filter { it.state == 1 })
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        showErrorToast()
                    }
                }
            }
        }
    }

    /**
     * 取消条件单
     */
    private fun cancelCondition(orderId: String) {
        // Unlike removeCondition, there is no blank-id check here, and the success toast shows the
        // server's msg instead of a fixed string.
        showProgressDialog()

        lifecycleScope.launch(Dispatchers.Default) {
            val httpResult = withContext(Dispatchers.IO) {
                HttpRequestModel2.cancelOrder(this@ConditionTriggeredOrderActivity, orderId)
            }
            if (httpResult.errorCode == 0) {
                withContext(Dispatchers.Main) {
                    showToast(httpResult.msg)
                    ConditionalOrderCache.removeOrder(orderId)
                    adapter.setList(ConditionalOrderCache.orders.filter { it.state == 1 })
                }
            } else {
                withContext(Dispatchers.Main) {
                    showErrorToast()
                }
            }
        }
    }

    /**
     * Resolves the string resource and then takes the same path as the String overload.
     */
    private fun showToast(res: Int) = showToast(getString(res))

    /** A request came back: the progress ends and [message] is shown. */
    private fun showToast(message: String?) {
        dismissProgressDialog()
        ToastUtils.showToast(message)
    }

    /** A request failed: its error was shown by the request, the progress ends. */
    private fun showErrorToast() = dismissProgressDialog()

}
