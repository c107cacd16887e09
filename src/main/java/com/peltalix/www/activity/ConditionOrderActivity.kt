package com.peltalix.www.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.peltalix.www.R
import com.peltalix.www.adapter.ConditionOrderAdapter
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.ConditionalOrderCache
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.TradeLogCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.databinding.ConditionPanelBindingImpl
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
 * Condition order screen: lists pending conditional orders, opens the condition form for new ones,
 * and keeps a live quote of the chosen contract flowing into that form while the screen is in the
 * foreground.
 */
class ConditionOrderActivity(
    private val layoutRes:Int= R.layout.q
) : BaseActivity<ConditionPanelBindingImpl>(),View.OnClickListener {
    /**
     * Code last sent in a subscribe message; unsubscribeQuote clears it, and an empty value means
     * it has nothing to unsubscribe.
     */
    private var subscribedCode:String=""
    private var subscribed=false
    internal var selectedIndex = 0
    var selectedOrder: Trade3003Bean? = null
    // message 2: retry the delayed quote subscription
    private var weakHandler: WeakHandler? = WeakHandler(Looper.myLooper()?:Looper.getMainLooper()){
        when(it.what){
            2->{
                // subscribeQuote schedules this message again if the socket is still down, so
                // retries repeat every 5 s until it connects or unsubscribeQuote removes the
                // pending message.
                subscribeQuote()
            }
        }
        false
    }

    /**
     * Built on first use with its title and body strings; later uses get the same instance.
     */
    internal val defaultPopWindow by lazy {
        val p = DefaultPopWindow(this)
        p.setContent(getString(R.string.l),ToastUtils.Formats.getStringRes(p.getContext(),R.string.D))
        // Confirming the summary places the order; a delete comes from the long-press list.
        p.setConfirmListener(PopupCallback(p, this))
        p
    }


    private var symbol=""
    /**
     * Shown when an order is long-pressed; TabSelectListener gets this activity and the popup, and
     * can read selectedOrder and clickedPosition.
     */
    internal val tabPopWindow by lazy {
        val p=TabPopWindow(this)
        p.setListener(TabSelectListener(this, p))
        p
    }
    /**
     * Stays -1 until an order has been long-pressed.
     */
    private var clickedPosition=-1
    /**
     * Built on first use; ConditionOrderCallback receives this activity and the form, and handles
     * the form's events.
     */
    private val conditionPopWindow by lazy {
        val p=ConditionPopWindow(this)
        p.listener = ConditionOrderCallback(this, p)
        p
    }
    /**
     * A blank id returns at once without showing the progress dialog. Otherwise the request runs
     * on the IO dispatcher, and its result picks the next step: errorCode 0 runs
     * DeleteOrderCoroutine, any other code passes the result to loadTradesTask. Both steps switch
     * to the main dispatcher because they run on the UI thread.
     */
    private fun deleteOrderRequest(id:String){
        if(id.isNotBlank()) {
            showProgressDialog()
            lifecycleScope.launch(Dispatchers.Default) {
                withContext(Dispatchers.IO) {
                    DeleteOrderRequestCoroutine(this@ConditionOrderActivity, id, this@ConditionOrderActivity)()
                }.apply {
                    if (errorCode == 0) {
                        withContext(Dispatchers.Main) {
                            DeleteOrderCoroutine(this@ConditionOrderActivity, id)()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            loadTradesTask(this@ConditionOrderActivity, this@apply)
                        }
                    }
                }
            }
        }
    }
    /**
     * Shows the progress dialog and sends submitOrder on the IO dispatcher. Whatever errorCode
     * comes back, the result is passed to loadTradesTask on the main dispatcher.
     */
    private fun placeOrder(contract:String){
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.IO) {
                submitOrder(this@ConditionOrderActivity, contract)
            }.apply {
                if (errorCode == 0) {
                    withContext(Dispatchers.Main) {
                        loadTradesTask(this@ConditionOrderActivity, this@apply)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        loadTradesTask(this@ConditionOrderActivity, this@apply)
                    }
                }
            }
        }
    }
    /**
     * A long press records the pressed order and its position before opening the tab popup, so the
     * popup's listener can tell which order it acts on.
     */
    private val orderAdapter by lazy {
        val a=ConditionOrderAdapterFactory()

        a.setOnItemLongClickListener { adapter, view, position ->
            selectedOrder=a.getItem(position)
            clickedPosition=position
            tabPopWindow.showPopupWindow()
            true
        }
        a
    }
    /**
     * Stays empty until a contract is picked in onActivityResult; while empty, subscribeQuote does
     * nothing and market events are ignored.
     */
    var contractCode = ""
    internal var latestPrice=0.0
    var quantity = 1 //数量 点

    /**
     * Raw text for each form field, filled by the keyboard's confirm listener and cleared when a
     * new order starts; onActivityResult clears them only when a cached quote exists.
     */
    val priceInputBuffer = StringBuilder("")
    val stopPriceBuffer =StringBuilder("")
    val quantityBuffer =StringBuilder("")
    val amountBuffer =StringBuilder("")
    val limitPriceBuffer =StringBuilder("")
    val triggerPriceBuffer =StringBuilder("")

    /**
     * Built on first use; its confirm listener writes into the buffer and form field chosen by
     * selectedIndex.
     */
    internal val keyboardPopWindow by lazy {
        val p=KeyboardEditPopWindow(this)
        p.setOnDismissListener { conditionPopWindow.showPopupWindow() }
        p.setOnDismissListener(DismissListener(this))
        // The typed value goes into the field ConditionOrderCallback opened the keyboard for:
        // 0 lots, 1 trigger price, 2 order price, 3 take profit, 4 stop loss.
        p.setOnConfirmListener { text ->
            when(selectedIndex){
                0->{
                    // Clearing before appending makes each confirm replace the earlier value
                    // instead of adding to it.
                    quantityBuffer.setLength(0)
                    quantityBuffer.append(text)
                    conditionPopWindow.binding.shoushu.text = text
                }
                1->{
                    triggerPriceBuffer.setLength(0)
                    triggerPriceBuffer.append(text)
                    conditionPopWindow.binding.price.text = text
                }
                2->{
                    amountBuffer.setLength(0)
                    amountBuffer.append(text)
                    conditionPopWindow.binding.orderPrice.text = text
                }
                3->{
                    limitPriceBuffer.setLength(0)
                    limitPriceBuffer.append(text)
                    conditionPopWindow.binding.zyj.text = text
                }
                4->{
                    stopPriceBuffer.setLength(0)
                    stopPriceBuffer.append(text)
                    conditionPopWindow.binding.zsj.text = text
                }
            }
        }

        p
    }

    /**
     * Nothing runs until a contract is chosen. After that, each event with a non-blank code is
     * cached, even for other contracts, but the form refreshes only for the current contract while
     * it is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(event: MarketWsEvent?) {
        if(contractCode.isNotEmpty()&&event!=null&&event.webSocketBean!=null){
            if(event.webSocketBean.data!=null&&!event.webSocketBean.data.cd.isNullOrBlank()) {
                QuoteCache.put(event.webSocketBean.data.cd!!, event.webSocketBean)

            }

            if(conditionPopWindow.isShowing&&event.webSocketBean?.data?.cd == contractCode){
                // refresh the price at most every 200 ms
                if(System.currentTimeMillis() -lastRefreshTime>200){
                    lastRefreshTime = System.currentTimeMillis()
                    conditionPopWindow.binding.tvLatestPrice.post(priceRefreshTask)
                }else{
                    conditionPopWindow.binding.tvLatestPrice.removeCallbacks(priceRefreshTask)
                    conditionPopWindow.binding.tvLatestPrice.postDelayed(priceRefreshTask,200L)
                }

            }
        }

    }
    /**
     * Starts at 0, so the first matching event always refreshes at once.
     */
    private var lastRefreshTime=0L

    /**
     * Reads the newest price from QuoteCache instead of the event, so a delayed run still shows
     * the latest tick.
     */
    private val priceRefreshTask by lazy {
        Runnable {
            QuoteCache.get(contractCode)?.data?.apply {
                val precision = py
                val price = lp
                latestPrice = price
                conditionPopWindow.binding.tvLatestPrice.setText(ToastUtils.Formats.formatPrice(price, precision))
                // The trigger price gets the market price only for the first quote after the
                // contract changes, so later ticks do not overwrite a value the user typed.
                if (lastQuoteCode != contractCode) {
                    lastQuoteCode = contractCode
                    conditionPopWindow.binding.tvTriggerPrice.setText(ToastUtils.Formats.formatPrice(price, precision))
                }
            }
        }
    }
    var lastQuoteCode=""
    private var lastPrice=0.0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3003(event: Trade3003WsEvent?) {
        // Ignores the event's contents and reloads the list from ConditionalOrderCache, keeping
        // only orders whose state is 0, the same filter used in initData.
        orderAdapter.setList(ConditionalOrderCache.getOrders().filter { it.state==0 }
        )
    }


    override fun getLayoutRes()=layoutRes

    override fun initData() {
        orderAdapter.setList(ConditionalOrderCache.getOrders().filter { it.state==0 }
            )
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.addButton.setOnClickListener(this)
        bindingView.historyButton.setOnClickListener(this)
        bindingView.recyclerView.setAdapter(orderAdapter)

    }

    /**
     * Acts only on result code 333 with data. On SDK 33 and up the typed getSerializableExtra is
     * used; below that, as? gives null when the extra is missing or of another type. Without a
     * cached quote, only the code and name change, and the buffers and fields keep their old
     * values.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode==333&&data!=null){
            val bean = if (Build.VERSION.SDK_INT >= 33) {
                data.getSerializableExtra("bean", ExchangeBean::class.java)
            } else {
                data.getSerializableExtra("bean") as? ExchangeBean
            }
            bean?.apply {
                this@ConditionOrderActivity.contractCode = contractCode?:""
                conditionPopWindow.binding.tvContractName.setText(this.contractName)
                QuoteCache.get(this@ConditionOrderActivity.contractCode)?.data?.apply {
                    latestPrice = this@apply.lp
                    lastQuoteCode=this@ConditionOrderActivity.contractCode
                    // A new contract invalidates the old prices, so every buffer is cleared, limit
                    // and stop show a formatted 0.0, and trigger and latest show the cached price
                    // with the contract's precision.
                    limitPriceBuffer.setLength(0)
                    triggerPriceBuffer.setLength(0)
                    quantityBuffer.setLength(0)
                    amountBuffer.setLength(0)
                    stopPriceBuffer.setLength(0)
                    conditionPopWindow.binding.tvLimitPrice.setText(ToastUtils.Formats.formatPrice(0.0, py))
                    conditionPopWindow.binding.tvStopPrice.setText(ToastUtils.Formats.formatPrice(0.0, py))
                    conditionPopWindow.binding.tvTriggerPrice.setText(ToastUtils.Formats.formatPrice(lp, py))
                    conditionPopWindow.binding.tvLatestPrice.setText(ToastUtils.Formats.formatPrice(lp, py))
                    conditionPopWindow.binding.tvQuantity.setText("1")
                    quantity=1
                    conditionPopWindow.binding.tvTriggerLabel.setText("触发价")
                }

            }

        }
    }

    internal var triggerMode = 0 //0:价格


    /**
     * R.id.d starts a new price condition order: mode 0, empty buffers, a reset form with the
     * trigger row visible, and a quantity taken from AppSettings. R.id.y8 opens the
     * triggered-order history.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.d->{
                triggerMode = 0
                quantityBuffer.setLength(0)
                amountBuffer.setLength(0)
                limitPriceBuffer.setLength(0)
                triggerPriceBuffer.setLength(0)
                stopPriceBuffer.setLength(0)
                conditionPopWindow.reset()
                conditionPopWindow.setTipText("价格条件单")
                conditionPopWindow.binding.layoutTriggerPrice.visibility=View.VISIBLE
                conditionPopWindow.binding.layoutContract.isEnabled=true
                quantity = AppSettings.getChooseOrderPriceSetting()
                conditionPopWindow.showPopupWindow()
            }
            R.id.y8->{
                //历史
                baseStartActivity(ConditionTriggeredOrderActivity::class.java,false)
            }
        }


    }

    /**
     * Pairs with onResume, so the quote subscription lasts only while the screen is in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        unsubscribeQuote()
    }


    override fun onResume() {
        super.onResume()
        subscribeQuote()


    }

    /**
     * Saves the trade log on a separate thread so the write does not block the UI thread.
     */
    override fun onStop() {
        super.onStop()
        Thread {
            TradeLogCache.save()
        }.start()
    }


    /**
     * Does nothing until a contract is chosen. When the socket is connected it sends message "7"
     * with the code and marks the screen subscribed. When it is not, it starts a connection if
     * none is in progress and schedules a retry through message 2.
     */
    private fun subscribeQuote() {
        if (contractCode.isEmpty()) return
        subscribedCode = contractCode
        if(subscribedCode.isNotBlank()){
            val c=WebSocketClient.getInstance()
            if(c.isConnected()){
                LogUtils.log("----webSocket：已连接")
                if(subscribedCode.isNotBlank()) {
                    c.sendMessage("7", subscribedCode)
                    subscribed=true
                }
            }else {
                LogUtils.log("----webSocket:未连接，延迟订阅")
                // Starts a connection when idle, then retries through message 2 every 5 s until
                // connected.
                if(!c.isConnecting()) {
                    c.connect()
                }
                // Each call while disconnected schedules one more retry, so repeated calls can
                // leave several pending until removeMessages(2) runs.
                weakHandler?.sendEmptyMessageDelayed(2,5000L)

            }
        }

    }
    /**
     * Removes the pending retry first, so a retry cannot subscribe again after the screen pauses.
     * Message "8" is sent only if a code was recorded.
     */
    internal fun unsubscribeQuote(){
        weakHandler?.removeMessages(2)
        if(subscribedCode.isNotBlank()) {
            WebSocketClient.getInstance().sendMessage("8", subscribedCode)
            subscribedCode=""
            subscribed=false
        }
    }

    /**
     * Network status changes are ignored on this screen.
     */
    override fun network(status: Int) {


    }



    /** The condition form under the name ConditionOrderCallback reads. */
    internal val mConditionPopWindow get() = conditionPopWindow

    /** The forms ConditionOrderActivity's helper files read its members through. */
    companion object {
        /**
         * Give the helper classes access to private members: the popups and adapter, the trigger
         * mode, symbol and prices, and the order actions. subscribeCodeOf forwards to
         * deleteOrderRequest.
         */
        fun getConditionPopWindowOf(a: ConditionOrderActivity) = a.conditionPopWindow
        fun getKeyboardPopWindowOf(a: ConditionOrderActivity) = a.keyboardPopWindow
        fun getDefaultPopWindowOf(a: ConditionOrderActivity) = a.defaultPopWindow
        fun getTabPopWindowOf(a: ConditionOrderActivity) = a.tabPopWindow
        fun getOrderAdapterOf(a: ConditionOrderActivity) = a.orderAdapter
        fun getTriggerModeOf(a: ConditionOrderActivity) = a.triggerMode
        fun setTriggerModeOf(a: ConditionOrderActivity, mode: Int) { a.triggerMode = mode }
        fun getSymbolOf(a: ConditionOrderActivity) = a.symbol
        fun setSymbolOf(a: ConditionOrderActivity, symbol: String) { a.symbol = symbol }
        fun setLastPriceOf(a: ConditionOrderActivity, price: Double) { a.lastPrice = price }
        fun setLatestPriceOf(a: ConditionOrderActivity, price: Double) { a.latestPrice = price }
        fun getSelectedIndexOf(a: ConditionOrderActivity) = a.selectedIndex
        fun placeOrderOf(a: ConditionOrderActivity, contract: String) = a.placeOrder(contract)
        fun subscribeCodeOf(a: ConditionOrderActivity, orderId: String) = a.deleteOrderRequest(orderId)
    }
}
