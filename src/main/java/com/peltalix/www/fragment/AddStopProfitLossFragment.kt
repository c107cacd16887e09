/*
 * Builds a screen for adding a take-profit or stop-loss order to one open position, with pageType
 * choosing which one. initView sets pageType from the "index" bundle argument, resets the radio
 * groups and wires the clicks. initData reads that pageType while filling in the position's
 * labels, lists the position's pending stop orders from StopProfitLossCache and subscribes to
 * quotes. Two EventBus handlers then keep the price label and the order list current. Taps on the
 * input fields share one keyboard popup whose confirm writes into the field named by inputTarget,
 * and submit checks the inputs before sending the order in a coroutine.
 */
package com.peltalix.www.fragment

import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import base.BaseBindingFragment
import com.peltalix.www.R
import com.peltalix.www.activity.AddStopProfitLossActivity
import com.peltalix.www.activity.ChangeStopProfitLossActivity
import com.peltalix.www.adapter.StopProfitLossAdapter
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.SingleContractCache
import com.peltalix.www.app.StopProfitLossCache
import com.peltalix.www.bean.Trade3001Bean
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.databinding.FAddStopProfitLossBinding
import com.peltalix.www.event.MarketWsEvent
import com.peltalix.www.event.Trade3004WsEvent
import com.peltalix.www.popwindow.DefaultPopWindow
import com.peltalix.www.popwindow.FdzsPopWindow
import com.peltalix.www.popwindow.KeyboardEditPopWindow
import com.peltalix.www.utils.CommonUtils
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.WeakHandler
import com.peltalix.www.webSocket.WebSocketClient
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

/**
 * Description:新增止盈止损主页
 */
class AddStopProfitLossFragment(private val layoutRes: Int = R.layout.fragment_add_stop_profit_loss) : BaseBindingFragment<FAddStopProfitLossBinding>(),
    View.OnClickListener {
    /**
     * Set by the H1 child click: 1 when the tapped row has triggerProfitPrice 0.0, otherwise 0.
     */
    internal var triggerType = 0 //0：止盈；1：止损
    private var stopOrders: List<Trade3004Bean>? = null
    /**
     * onClick sets this just before the shared keyboard opens, and onConfirm reads it to pick a
     * field; any value other than 0 or 1 writes to fdzsTv.
     */
    private var inputTarget = 0 //输入点击目标（0：手数；1：价格；2：浮动止损）
    internal var pageType = 0 //0:止盈；1：止损
    /**
     * Only the quantityGroup listener sets this, and it uses only 0 and 2.
     */
    internal var quantityType = 0 //0:全部，2:部分
    /**
     * Becomes true only when defaultPop is confirmed and false when rb_fixed is picked; submit
     * asks for an fdzsTv value only when this is true on pageType 1.
     */
    internal var floatingEnabled = false //是否启用浮动止损，false：固定止损，true：浮动止损
    internal var lastPrice = 0.0 //最新价
    /**
     * Millisecond time of the last immediate refresh in actionQ, used to allow at most one
     * immediate refresh per 200 ms.
     */
    private var lastRefreshTime = 0L //刷新行情时间（ws）
    private var position: Trade3001Bean? = null
    /**
     * Set true after "7" is sent and false after "8" is sent.
     */
    private var subscribed = false //是否已订阅
    /**
     * Message 2 runs subscribeWebSocket again; the handler uses the current thread's looper, or
     * the main looper when the thread has none.
     */
    private var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) {
        when (it.what) {
            2 -> { //订阅合约
                subscribeWebSocket()
            }
        }
        false
    }

    /**
     * Clicking a row flips that row's isSelect and clears every other row, so at most one row is
     * selected; clicking the selected row again leaves none selected.
     */
    private val adapter by lazy {
        StopProfitLossAdapter(null).apply {
            addChildClickViewIds(R.id.Y4, R.id.H1)
            setOnItemClickListener { _, _, position ->
                data.forEachIndexed { index, trade3004Bean ->
                    if (index == position) data[position].isSelect = !data[position].isSelect
                    else trade3004Bean.isSelect = false
                }
                notifyDataSetChanged()
            }
            setOnItemChildClickListener { _, view, position ->
                val bean = this.data[position]
                when (view.id) {
                    R.id.Y4 -> {
                        val bundle = Bundle().apply { putSerializable("bean", bean) }
                        launchActivity(ChangeStopProfitLossActivity::class.java, bundle)
                    }
                    R.id.H1 -> {
                        // First row in the list with the tapped row's orderId, which may be the
                        // tapped row itself or its split twin.
                        val firstTrade = this.data.firstOrNull { it.orderId == bean.orderId }

                        if (bean.triggerProfitPrice == 0.0) //止损订单
                             triggerType = 1
                        else
                             triggerType = 0

                        // Grouping by orderId finds orders that splitStopOrders turned into two
                        // rows. Example: order A with profit 110 and loss 90 becomes two A rows,
                        // and H1 on either row calls replaceStopOrders with both. A single-trigger
                        // order B forms a group of one and is cancelled. Nothing runs while
                        // stopOrders is null.
                        stopOrders?.let { orders ->
                            val orderList = orders.groupBy { it.orderId }.values
                                .firstOrNull { it.size >= 2 && it[0].orderId == firstTrade?.orderId }?.take(2) ?: emptyList()
                            if (orderList.size >= 2)
                                replaceStopOrders(orderList[0], orderList[1])
                            else cancelOrder(bean) //不足两条时取消订单
                        }
                    }
                }
            }
        }
    }

    /**
     * Filled once in initData with the position's available volume and returned by volumeText().
     */
    private val volumeText = java.lang.StringBuilder("")
    private val priceText = java.lang.StringBuilder("")
    /**
     * Starts as "1" and is replaced by the keyboard value when inputTarget is 0.
     */
    private val sharesText = java.lang.StringBuilder("1")
    /**
     * Dismissing resets the backgrounds of all three inputs. Confirming writes the value into the
     * field chosen by inputTarget, then dismisses. A price (target 1) goes straight to the view
     * with no buffer.
     */
    private val keyboardPop: KeyboardEditPopWindow by lazy {
        KeyboardEditPopWindow(mContext).apply {
            setOnDismissListener(object : KeyboardEditPopWindow.OnDismissListener {
                override fun onDismiss() {
                    binding.price.setBackgroundColor(mContext.getColor(R.color.bg_default))
                    binding.shoushuLayout.setBackgroundColor(mContext.getColor(R.color.bg_default))
                    binding.fdzsTv.setBackgroundColor(mContext.getColor(R.color.bg_default))
                }
            })
            setOnConfirmListener(object : KeyboardEditPopWindow.OnConfirmListener{
                override fun onConfirm(value: String) {
                    when (inputTarget) {
                        0 -> {
                            sharesText.clear()
                            sharesText.append(value)
                            binding.shoushu.setText(sharesText)
                        }
                        1 -> binding.price.text = value
                        else -> {
                            priceText.clear()
                            priceText.append(value)
                            binding.fdzsTv.text = priceText
                        }
                    }
                    keyboardPop.dismiss()
                }

            })
        }
    }
    /**
     * Opened only from the fdzs_tip click.
     */
    private val fdzsPop by lazy { FdzsPopWindow(mContext) }
    /**
     * Cannot be closed by an outside touch or by back. Only its confirm turns on floatingEnabled,
     * highlights rb_floating and shows fdzsTv.
     */
    private val defaultPop by lazy {
        DefaultPopWindow(mContext).apply {
            setOutSideDismiss(false)
            setBackPressEnable(false)
            setTitleAndContent("提示","设置浮动止损后，止损价格会随行情波动发生变化，是否确认设置？")
            setButtonText("取消","确定")
            setConfirmListener(object : DefaultPopWindow.OnConfirmListener {
                override fun onConfirm() {
                    floatingEnabled = true
                    binding.stopLossTypeGroup.findViewById<RadioButton>(R.id.rb_floating).setBackgroundResource(R.drawable.bg_radio_checked)
                    binding.stopLossTypeGroup.findViewById<RadioButton>(R.id.rb_fixed).setBackgroundColor(mContext.getColor(R.color.bg_default))
                    binding.fdzsTv.visibility = View.VISIBLE
                    this@apply.dismiss()
                }
            })
        }
    }
    /**
     * Contract code that currently holds a subscription; while empty, unsubscribeWebSocket sends
     * nothing.
     */
    private var contractCode = ""
    /**
     * The quote is read from QuoteCache when the runnable runs rather than when it is posted, so a
     * delayed run shows the newest cached push. It copies lp into lastPrice and formats it with
     * py.
     */
    private val refreshRunnable by lazy {
        Runnable {
            val quoteCache = QuoteCache.getQuote(position?.contractCode ?: "")
            quoteCache?.data?.let {
                val py = it.py
                lastPrice = it.lp
                binding.lastPriceTv.text = CommonUtils.formatPrice(lastPrice,py) //合约最新价
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Each input branch sets the target and input type, then opens the popup if it is
            // closed. If it is already open, it only resets the other fields' backgrounds, because
            // the dismiss listener does not run.
            R.id.shoushu, R.id.shoushu_layout  -> {
                inputTarget = 0
                keyboardPop.setInputType(1)
                // Hint shows volume minus frozenVolume; for example, volume 5 with 2 frozen gives
                // 3.
                position?.let { keyboardPop.setHint("最大可用持仓手数：" + CommonUtils.formatVolume(it.volume.toDouble() - it.frozenVolume)) }
                if (!keyboardPop.isShowing()) keyboardPop.showPopupWindow()
                else {
                    binding.price.setBackgroundResource(R.drawable.bg_input_normal)
                    binding.fdzsTv.setBackgroundResource(R.drawable.bg_input_normal)
                }
                binding.shoushuLayout.setBackgroundResource(R.drawable.bg_input_selected)
            }
            R.id.price -> {
                inputTarget = 1
                // The exchange lookup key is the contract code with "0" appended; the same key is
                // used at 189, 213 and 215.
                keyboardPop.setHint(getString(R.string.price_tick_hint,SingleContractCache.getExchange((position?.contractCode) + "0")?.tickSize))
                keyboardPop.setInputType(2)
                if (!keyboardPop.isShowing()) keyboardPop.showPopupWindow()
                else {
                    binding.fdzsTv.setBackgroundResource(R.drawable.bg_input_normal)
                    binding.shoushuLayout.setBackgroundColor(mContext.getColor(R.color.bg_default))
                }
                binding.price.setBackgroundResource(R.drawable.bg_input_selected)
            }
            R.id.fdzs_tv -> {
                inputTarget = 2
                keyboardPop.setHint(getString(R.string.price_tick_hint,SingleContractCache.getExchange((position?.contractCode) + "0")?.tickSize))
                keyboardPop.setInputType(2)
                if (!keyboardPop.isShowing()) keyboardPop.showPopupWindow()
                else {
                    binding.shoushuLayout.setBackgroundColor(mContext.getColor(R.color.bg_default))
                    binding.price.setBackgroundColor(mContext.getColor(R.color.bg_default))
                }
                binding.fdzsTv.setBackgroundResource(R.drawable.bg_input_selected)
            }
            R.id.submit_btn -> {
                // Lots must be non-empty and not zero.
                if (binding.shoushu.text.isEmpty() || binding.shoushu.text.toString().toInt() == 0) {
                    CommonUtils.showToast("请输入合法的手数，至少为1")
                    return
                }
                if (binding.price.text.isEmpty()) {
                    CommonUtils.showToast("请输入价格")
                    return
                }
                if (binding.price.text.isEmpty()) {
                    CommonUtils.showToast("请输入价格")
                    return
                }

                // The price must be an exact multiple of tickSize. For example, with tick 0.2,
                // 100.4 leaves remainder 0 and passes, while 100.5 leaves 0.1 and is rejected. The
                // check is skipped when no exchange or tickSize is cached.
                val bigLp = BigDecimal(binding.price.text.toString())
                val tickSize = SingleContractCache.getExchange((position?.contractCode) + "0")?.tickSize?.let { BigDecimal(it) }
                if (tickSize != null && bigLp.remainder(tickSize).compareTo(BigDecimal.ZERO) != 0) {
                    CommonUtils.showToast(getString(R.string.price_tick_multiple) + SingleContractCache.getExchange((position?.contractCode) + "0")?.tickSize + "的倍数")
                    return
                }
                // A floating value is required only on the stop-loss page when floating has been
                // confirmed.
                if (pageType == 1 && floatingEnabled && binding.fdzsTv.text.isEmpty()) {
                    CommonUtils.showToast("请输入合法的浮动止损")
                    return
                }
                submitOrder()
            }
            R.id.fdzs_tip -> {
                fdzsPop.showPopupWindow()
            }
        }
    }

    override fun getLayoutId(): Int = layoutRes

    override fun initData() {
        // The hosting activity must be an AddStopProfitLossActivity; its bean replaces any
        // position given through setPosition.
        position = (activity as AddStopProfitLossActivity).bean

        binding.stopProfitLossView.setStopProfitLossVisibility(View.VISIBLE) //设置创建时间或委托时间
        binding.stopProfitLossView.setStopProfitLossText("创建时间")
        adapter.mode = 2
        binding.stopProfitLossView.setAdapter(adapter) //设置止盈止损列表

        position?.let {
            binding.contractNameTv.text = it.contractName //合约名称
            // Without a cached quote, the label and price stay empty and lastPrice is 0.0;
            // otherwise the price field starts at the cached lp.
            binding.lastPriceTv.text = QuoteCache.getQuote(it.contractCode)?.data?.lp?.toString() ?: "" //合约最新价
            lastPrice = QuoteCache.getQuote(it.contractCode)?.data?.lp ?: 0.0
            binding.price.text = QuoteCache.getQuote(it.contractCode)?.data?.lp?.toString() ?: "" //价格

            //判断页面是止盈还是止损，设置显示
            if (pageType == 0) {
                binding.priceLabel.text = "止盈价"
                binding.submitBtn.text = getString(R.string.confirm_stop_profit)
                binding.stopLossTypeLabel.visibility = View.GONE
                binding.stopLossTypeLayout.visibility = View.GONE
            } else {
                binding.priceLabel.text = "止损价"
                binding.submitBtn.text = getString(R.string.confirm_stop_loss)
                binding.stopLossTypeLabel.visibility = View.VISIBLE
                binding.stopLossTypeLayout.visibility = View.VISIBLE
            }

            //设置买卖显示
            if (it.direction == "B") {
                binding.closeDirectionTv.text = "卖平"
                binding.directionTv.text = "买"
                binding.closeDirectionTv.setBackgroundColor(mContext.getColor(R.color.color_long))
            } else {
                binding.closeDirectionTv.text = "买平"
                binding.directionTv.text = "卖"
                binding.closeDirectionTv.setBackgroundColor(mContext.getColor(R.color.color_short))
            }

            //持仓手数
            if (volumeText.isEmpty()) volumeText.append(CommonUtils.formatVolume((it.volume.toDouble() - it.frozenVolume)))
            binding.shoushu.setText(CommonUtils.formatVolume((it.volume.toDouble() - it.frozenVolume)))

            //加载止盈止损列表
            val orders = StopProfitLossCache.getOrders()
            // Clears selection left on the shared cached objects so that no row starts selected.
            orders.forEach { it.isSelect = false } //重置所有select为false
            // Only orders in state 0 are kept, and then split so that each row carries a single
            // trigger price.
            stopOrders = splitStopOrders(orders.filter { it.state == 0 })

            //筛选当前合约、当前类型的订单
            val filter =
                stopOrders?.filter { it.contractCode == position?.contractCode
                        && (if (pageType == 0) it.triggerProfitPrice != 0.0 else it.triggerLossPrice != 0.0) }
            // The list is hidden only when the filter gives an empty list; when stopOrders is
            // null, the view stays visible and setList receives null.
            if (filter != null && filter.isEmpty()) binding.stopProfitLossView.visibility = View.GONE
            else {
                binding.stopProfitLossView.visibility = View.VISIBLE
                adapter.setList(filter) //设置止盈止损列表
            }
        }

        //订阅合约
        subscribeWebSocket()
    }

    override fun onStatusChanged(status: Int) {

    }

    override fun initView() {
        // Read before any listener runs; the initData branches and the submit floating check use
        // it.
        pageType = bundle.getInt("index")

        //设置初始化状态
        binding.quantityGroup.findViewById<RadioButton>(R.id.rb_all).isChecked = true //默认全部
        binding.quantityGroup.findViewById<RadioButton>(R.id.rb_all).setBackgroundResource(R.drawable.bg_radio_checked)
        binding.quantityGroup.findViewById<RadioButton>(R.id.rb_part).isChecked = false
        binding.quantityGroup.findViewById<RadioButton>(R.id.rb_part).setBackgroundColor(mContext.getColor(R.color.bg_default))
        binding.stopLossTypeGroup.findViewById<RadioButton>(R.id.rb_fixed).isChecked = true //默认固定止损
        binding.stopLossTypeGroup.findViewById<RadioButton>(R.id.rb_fixed).setBackgroundResource(R.drawable.bg_radio_checked)
        binding.stopLossTypeGroup.findViewById<RadioButton>(R.id.rb_floating).isChecked = false
        binding.stopLossTypeGroup.findViewById<RadioButton>(R.id.rb_floating).setBackgroundColor(mContext.getColor(R.color.bg_default))
        binding.fdzsTv.visibility = View.GONE //固定止损不显示浮动止损价

        // The radio buttons' checked state and backgrounds are set by hand on each change so that
        // only the chosen option looks checked.
        binding.quantityGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_all) { //全部
                quantityType = 0
                group.findViewById<RadioButton>(checkedId).isChecked = true
                group.findViewById<RadioButton>(checkedId).setBackgroundResource(R.drawable.bg_radio_checked)
                group.findViewById<RadioButton>(R.id.rb_part).isChecked = false
                group.findViewById<RadioButton>(R.id.rb_part).setBackgroundColor(mContext.getColor(R.color.bg_default))
            } else if (checkedId == R.id.rb_part) { //部分
                quantityType = 2
                group.findViewById<RadioButton>(checkedId).isChecked = true
                group.findViewById<RadioButton>(checkedId).setBackgroundResource(R.drawable.bg_radio_checked)
                group.findViewById<RadioButton>(R.id.rb_all).isChecked = false
                group.findViewById<RadioButton>(R.id.rb_all).setBackgroundColor(mContext.getColor(R.color.bg_default))
            }
        }
        binding.stopLossTypeGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_floating) defaultPop.showPopupWindow() //浮动止损
            else if (checkedId == R.id.rb_fixed) { //固定止损
                floatingEnabled = false
                group.findViewById<RadioButton>(checkedId).isChecked = true
                group.findViewById<RadioButton>(checkedId).setBackgroundResource(R.drawable.bg_radio_checked)
                group.findViewById<RadioButton>(R.id.rb_floating).isChecked = false
                group.findViewById<RadioButton>(R.id.rb_floating).setBackgroundColor(mContext.getColor(R.color.bg_default))
                binding.fdzsTv.visibility = View.GONE
            }
        }

        //设置输入框监听
        binding.shoushuLayout.setOnClickListener(this)
        binding.shoushu.setOnClickListener(this)
        binding.price.setOnClickListener(this)
        binding.submitBtn.setOnClickListener(this)
        binding.fdzsTv.setOnClickListener(this)
        binding.shoushu.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Keeps the cursor at the end after each text change.
                binding.shoushu.setSelection(s?.length ?: 0)
            }
        })

        binding.fdzsTip.setOnClickListener(this)
    }

    /**
     * 订阅合约
     */
    private fun subscribeWebSocket() {
        val instance = WebSocketClient.getInstance()
        // When connected, the old code is released first so only one code stays subscribed, then
        // contractCode is refreshed from position.
        if (instance.isConnected()) {
            LogUtils.d("----webSocket：已连接")
            unsubscribeWebSocket() //先取消订阅再订阅
            if (position != null) contractCode = position?.contractCode ?: ""
            if (contractCode.isNotBlank()) {
                instance.sendMessage("7", contractCode)
                subscribed = true
            }
        } else {
            LogUtils.d("----webSocket:未连接，延迟订阅")
            // Starts a connection when idle; the subscription is retried after 5 s through
            // message 2 until connected.
            if (!instance.isConnecting()) instance.connect()
            handler?.sendEmptyMessageDelayed(2, 5000)

        }
    }

    /**
     * 取消订阅
     */
    private fun unsubscribeWebSocket() {
        // Drops any pending retry so a delayed message 2 cannot resubscribe after this.
        handler?.removeMessages(2)
        if (contractCode.isNotBlank()) {
            WebSocketClient.getInstance().sendMessage("8", contractCode)
            contractCode = ""; subscribed = false
        }
    }

    /**
     * 行情推送变化回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(event: MarketWsEvent?) {
        // Any push with a non-blank cd is cached, including other contracts; only pushes for the
        // position's contract refresh the label.
        when {
            position == null || event == null -> return

            else -> {
                //更新行情缓存
                event.webSocketBean?.let {
                    it.data?.cd?.takeIf(String::isNotBlank)?.let { code ->
                        QuoteCache.putQuote(event.webSocketBean.data.cd!!, it)
                    }

                    if (it.data?.cd == position?.contractCode) {
                        val currentTime = System.currentTimeMillis()
                        // Only the immediate path updates lastRefreshTime. Example: pushes at 0,
                        // 50 and 120 ms refresh at 0; the push at 50 schedules 250 and the push at
                        // 120 replaces it with 320, so the second refresh shows the 120 data at
                        // 320.
                        if (currentTime - lastRefreshTime > 200) {
                            lastRefreshTime = currentTime
                            binding.lastPriceTv.post(refreshRunnable)
                        } else {
                            binding.lastPriceTv.removeCallbacks(refreshRunnable)
                            binding.lastPriceTv.postDelayed(refreshRunnable, 200)
                        }
                    }
                }
            }
        }
    }

    /**
     * 止盈止损推送回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3004(event: Trade3004WsEvent?) {
        // The event only triggers the reload; the rows come from StopProfitLossCache, not from the
        // event's payload, using the same split and filter as initData.
        event?.webSocketBean?.let { webSocketBean ->
            stopOrders = splitStopOrders(StopProfitLossCache.getOrders().filter { it.state == 0 })
            val filter =
                stopOrders?.filter { it.contractCode == position?.contractCode
                        && (if (pageType == 0) it.triggerProfitPrice != 0.0 else it.triggerLossPrice != 0.0) } //筛选当前合约、当前类型的订单
            if (filter != null && filter.isEmpty()) binding.stopProfitLossView.visibility = View.GONE
            else {
                binding.stopProfitLossView.visibility = View.VISIBLE
                adapter.setList(filter) //设置止盈止损列表
            }
        }
    }

    /**
     * 提交下单
     */
    private fun submitOrder() {
        // Does nothing when position is null. The request runs on IO, and the result handler for
        // the response's errorCode runs on Main.
        position?.let {
            showLoading()

            lifecycleScope.launch(Dispatchers.Default) {
                val resp = withContext(Dispatchers.IO) { TradeOrderRequest(mContext, it) }
                if (resp.errorCode == 0) withContext(Dispatchers.Main) { submitSuccessHandler(this@AddStopProfitLossFragment) }
                else withContext(Dispatchers.Main) { submitFailureHandler(this@AddStopProfitLossFragment) }
            }
        }
    }

    /**
     * 删除止盈止损
     */
    private fun cancelOrder(it: Trade3004Bean) {
        // A blank orderId returns before the loading indicator is shown.
        it.let {
            if (it.orderId.isBlank()) return
            showLoading()

            lifecycleScope.launch(Dispatchers.Default) {
                val resp = withContext(Dispatchers.IO) { cancelOrderRequest(mContext, it, this@AddStopProfitLossFragment) }
                if (resp.errorCode == 0) withContext(Dispatchers.Main) { DeleteSuccessHandler() }
                else withContext(Dispatchers.Main) { deleteFailureHandler(this@AddStopProfitLossFragment) }
            }
        }
    }

    /**
     * 修改止盈止损
     */
    private fun replaceStopOrders(it: Trade3004Bean, t: Trade3004Bean) {
        // The first row is passed as both the first and third arguments, and the second row in
        // between.
        showLoading()

        lifecycleScope.launch(Dispatchers.Default) {
            val resp = withContext(Dispatchers.IO) { placeOrderCoroutine(mContext, it, t, it) }
            if (resp.errorCode == 0) withContext(Dispatchers.Main) { replaceSuccessHandler(this@AddStopProfitLossFragment) }
            else withContext(Dispatchers.Main) { replaceFailureHandler(this@AddStopProfitLossFragment) }
        }
    }

    /**
     * 将止盈止损订单拆分
     * @param dataList 源数据
     */
    private fun splitStopOrders(dataList: List<Trade3004Bean>): List<Trade3004Bean> {
        // Keeps input order. An order with only one trigger price is kept as is; an order with
        // both becomes two copies. The first copy has triggerProfitPrice set to 0.0 and the second
        // has triggerLossPrice set to 0.0. Example: profit 110, loss 90 gives (0.0, 90) then (110,
        // 0.0).
        val result = mutableListOf<Trade3004Bean>()

        dataList.forEach {
            //只有一条，正常保留，不操作
            if (it.triggerLossPrice == 0.0 || it.triggerProfitPrice == 0.0) {
                result.add(it) //原样保留
            } else {
                val profitOrder = it.copy(triggerProfitPrice = 0.0) //清除止盈价
                val lossOrder = it.copy(triggerLossPrice = 0.0) //清除止损价
                result.add(profitOrder)
                result.add(lossOrder)
            }
        }

        return result
    }

    override fun onPause() {
        super.onPause()
        // Closes the keyboard so it does not stay open over a paused screen.
        if (keyboardPop.isShowing()) keyboardPop.dismiss()
    }

    override fun onDestroy() {
        // Only the pending retry goes: the screen under this one keeps its "7" for the same code.
        handler?.removeMessages(2)
        super.onDestroy()
    }

    /**
     * Returns the same builder instance that the keyboard confirm mutates, not a copy.
     */
    fun sharesText(): java.lang.StringBuilder = sharesText

    fun position(): Trade3001Bean? = position

    fun volumeText(): StringBuilder = volumeText

    fun priceText(): StringBuilder = priceText

    /** A delete or replace came back: the list follows from the 3004 push. */
    fun onDeleted() = dismissLoading()

    /**
     * initData overwrites this from the activity; subscribeWebSocket reads the new contract code
     * the next time it runs.
     */
    fun setPosition(position: Trade3001Bean?) {
        this.position = position
    }
}
