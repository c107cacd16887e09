/*
 * Shows one market's contracts with live quotes, a horizontal strip of product names for jumping
 * to rows, and a long-press popup with actions for one contract. initView picks the contract
 * source from the bundle's "name" and sets marketType. subscribeQuotes then sends the list as JSON
 * over the shared WebSocketClient; onPause unsubscribes and onResume subscribes again. Incoming
 * MarketWsEvent quotes are cached in QuoteCache, batched in pendingQuotes and flushed after 200 ms
 * as payload updates to visible rows only. selectedIndex, set on long press, tells the popup's
 * buttons which row they act on.
 */
package com.peltalix.www.fragment

import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import base.BaseBindingFragment

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peltalix.www.R
import com.peltalix.www.activity.FuturesDetailActivity
import com.peltalix.www.activity.MainActivity
import com.peltalix.www.adapter.MarketBottomListAdapter
import com.peltalix.www.adapter.MarketListAdapter
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.ContractStore
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.SingleContractCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.databinding.FMarketBinding
import com.peltalix.www.event.BackHandOrderEvent
import com.peltalix.www.event.MarketWsEvent
import com.peltalix.www.event.QutoeWsOpenEvent
import com.peltalix.www.popwindow.ContractEditPopWindow
import com.peltalix.www.utils.JsonUtils
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.WeakHandler
import com.peltalix.www.webSocket.WebSocketClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import razerdp.basepopup.BasePopupWindow

class MarketListFragment(private val layoutId: Int = R.layout.fragment_market) : BaseBindingFragment<FMarketBinding>(), View.OnClickListener {
    /**
     * Built on first use; clicks on the popup's two layouts go to this fragment's onClick, which
     * is where the tv_optional and tv_detail ids are handled.
     */
    private val contractPopWindow: ContractEditPopWindow by lazy {
        ContractEditPopWindow(mContext).apply {
            binding.linearLayout.setOnClickListener(this@MarketListFragment)
            binding.contentLayout.setOnClickListener(this@MarketListFragment)
        }
    }
    private val marketAdapter: MarketListAdapter by lazy {
        MarketListAdapter(null).apply {
            // A tap opens the detail screen with the tapped row and this list's marketType.
            setOnItemClickListener { _, _, position ->
                val bundle = Bundle().apply {
                    putParcelable("bean", getItem(position))
                    putInt("type", marketType)
                }
                openActivity(FuturesDetailActivity::class.java, bundle)
            }
            // A long press stores the row in selectedIndex, which the later popup clicks read, and
            // shows the popup below that row's name view.
            setOnItemLongClickListener { _, _, position ->
                selectedIndex = position
                val bean = getItem(position)
                // The cache key joins the code and the flag, for example contractCode "ABC" with
                // isMainConnection 1 gives "ABC1"; a missing entry leaves the name null and the
                // mode false.
                val contract = SingleContractCache.getExchange("${bean.contractCode}${bean.isMainConnection}")
                contractPopWindow.setContractName(contract?.contractCode)
                contractPopWindow.setOverlayNavigationBar(false)
                contractPopWindow.applyMode(contract?.isOption ?: false)
                val anchor = getViewByPosition(position, R.id.tv_name)
                contractPopWindow.linkTo(anchor).setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
                    Gravity.BOTTOM).showPopupWindow(anchor)
                true
            }
        }
    }
    private val bottomAdapter: MarketBottomListAdapter by lazy { MarketBottomListAdapter(null) }
    /**
     * The rows currently shown; subscribeQuotes serialises this same list as the subscription
     * payload, so reassigning it changes what the next subscription asks for.
     */
    var exchangeList: MutableList<ExchangeBean> = ArrayList()
    private var selectedIndex = 0
    private var selectedProductName = ""
    private var marketName = ""
    /**
     * Together with lastVisiblePosition this is the range of rows flushRunnable may refresh;
     * before the first scroll callback, rows 0 to 10 count as visible.
     */
    private var firstVisiblePosition = 0
    private var lastVisiblePosition = 10
    private var marketType =0
    /**
     * Each header cycles through the headers whose select flag is set; these hold the position
     * currently shown.
     */
    private var topQuotaIndex = 0
    private var bottomQuotaIndex = 0
    private var scrollState = 0
    private var lastUpdateTime = 0L
    private var webSocketSubscribed = false
    /**
     * Quotes received since the last flush; quotePostPending makes sure only one flush is waiting
     * at a time.
     */
    private val pendingQuotes = mutableListOf<QuoteBean>()
    private var quotePostPending = false

    /**
     * Runs 200 ms after the first quote of a batch. For each quote it posts a search for every row
     * whose contractCode equals the quote's cd, then notifies only rows inside the tracked visible
     * range, using the quote payload so only the quote views rebind. A cd that arrives twice in a
     * batch is handled twice.
     */
    private val flushRunnable = Runnable {
        pendingQuotes.toList().forEach { quote ->
            handler?.post{
                marketAdapter.data.withIndex()
                    .filter { it.value.contractCode == quote.cd }
                    .map { it.index }
                    .takeIf { it.isNotEmpty() }
                    ?.forEach { position ->
                        when {
                            firstVisiblePosition <= position && position <= lastVisiblePosition -> marketAdapter.notifyItemChanged(position, R.id.payload_quote)
                        }
                    }
            }
        }
        // The list is copied before the loop, so it can be cleared here while the posted lookups
        // are still waiting to run.
        pendingQuotes.clear()
        quotePostPending = false
    }

    /**
     * Message 2 is the delayed retry that subscribeQuotes schedules while a connection is in
     * progress; returning false lets the message go on to any other handling.
     */
    private var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()){
        if (it.what == 2) subscribeQuotes()
        false
    }

    /**
     * The optional list is read again from ContractStore so the rows match its current contents;
     * every market then subscribes again.
     */
    fun refreshExchangeList(){
        if (marketName == getString(R.string.optional)) {
            exchangeList = ContractStore.getOptionalContracts() ?: ArrayList()
            marketAdapter.setNewInstance(exchangeList)
            bottomAdapter.setList(exchangeList.distinctBy { it.productName }.toMutableList())
        }
        subscribeQuotes()
    }
    override fun onClick(v: View) {
        when (v.id) {
            // Scrolls the bottom strip one screen width to the left; iv_right does the same to the
            // right.
            R.id.iv_left -> bindView.rvBottom.smoothScrollBy(
                -resources.displayMetrics.widthPixels+bindView.rvBottom.computeHorizontalScrollOffset()-bindView.rvBottom.computeHorizontalScrollOffset(),0
            )
            R.id.iv_right -> bindView.rvBottom.smoothScrollBy(
                resources.displayMetrics.widthPixels+bindView.rvBottom.computeHorizontalScrollOffset()-bindView.rvBottom.computeHorizontalScrollOffset(),0
            )
            R.id.tv_optional -> {
                // The popup's mode decides which request is made for the long-pressed row.
                if (contractPopWindow.isAddMode()) placeQuickOrder() else placeOrder()
            }
            R.id.tv_detail -> {
                val bundle = Bundle().apply {
                    putParcelable("bean", marketAdapter.data[selectedIndex])
                    // The detail screen gets the selected row, the fixed index 3 and this list's
                    // marketType.
                    putInt("index",3)
                    putInt("type",marketType)
                }
                openActivity(FuturesDetailActivity::class.java, bundle)
            }
            // Moves to the next selected header and wraps to the start. With three selected
            // headers, index 2 goes to 0 and index 0 goes to 1. The column type changes for every
            // row, so the whole list is redrawn.
            R.id.ll_first_quota -> {
                (AppSettings.getQuotaHeaderGain()?.filter { it.select }?.toMutableList())?.let {
                    (if (it.size - 1 <= topQuotaIndex) 0 else topQuotaIndex + 1).also { topQuotaIndex = it }.let { index ->
                        bindView.tvFirstQuota.text = it[index].name
                        marketAdapter.setFirstColumnType(it[index].type)
                        marketAdapter.notifyDataSetChanged()
                    }
                }
            }
            R.id.ll_second_quota -> {
                (AppSettings.getQuotaHeaderVol()?.filter { it.select }?.toMutableList())?.let {
                    (if (it.size - 1 <= bottomQuotaIndex) 0 else bottomQuotaIndex + 1).also { bottomQuotaIndex = it }.let { index ->
                        bindView.tvSecondQuota.text = it[index].name
                        marketAdapter.setSecondColumnType(it[index].type)
                        marketAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
    /**
     * Stops the quote stream and any pending retry while the fragment is not in front.
     */
    override fun onPause() {
        super.onPause()
        unsubscribeQuotes()
    }
    override fun onResume() {
        super.onResume()
        // Lifecycle can reach here before initView has run, and the bindings and list are not
        // ready then.
        if (isViewCreated) {
            if (marketName ==getString(R.string.optional)){
                exchangeList = ContractStore.getOptionalContracts() ?: ArrayList()
                marketAdapter.setNewInstance(exchangeList)
                bottomAdapter.setList(exchangeList.distinctBy { it.productName }.toMutableList())
            }
            subscribeQuotes()
        }
    }
    override fun getLayoutId(): Int = layoutId
    override fun prepareData() {}

    /**
     * Applies the same one-step header advance as the two header clicks, then redraws once for
     * both changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun upDataUi(event: BackHandOrderEvent) {
            AppSettings.getQuotaHeaderGain()?.filter { it.select }?.toMutableList()?.let {
                (if (it.size - 1 <= topQuotaIndex) 0 else topQuotaIndex + 1).also { topQuotaIndex = it }.let { index ->
                    bindView.tvFirstQuota.text = it[index].name
                    marketAdapter.setFirstColumnType(it[index].type)
                }
            }
            AppSettings.getQuotaHeaderVol()?.filter { it.select }?.toMutableList()?.let {
                (if (it.size - 1 <= bottomQuotaIndex) 0 else bottomQuotaIndex + 1).also { bottomQuotaIndex = it }.let { index ->
                    bindView.tvSecondQuota.text = it[index].name
                    marketAdapter.setSecondColumnType(it[index].type)
                }
            }
        marketAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionMarket(event: MarketWsEvent?) {
        // Quotes are dropped while the fragment is hidden or has no view; a quote without a
        // contract code is ignored before it reaches the cache.
        if (!isVisibleToUser || !isViewCreated || event == null) return
        event.webSocketBean?.let { quote ->
            val data = quote.data ?: return
            if (data.cd.isNullOrBlank()) return
            QuoteCache.putQuote(data.cd ?: "", quote)
            enqueueQuote(data)
        }
    }

    override fun initView() {
        // The name chosen here selects both the data source and marketType below: optional 0, main
        // contract 1, main continuous 2, any exchange name 3.
        marketName = bundle.getString("name", "")
        bindView.rv.layoutManager = LinearLayoutManager(mContext)
        bindView.rv.adapter = marketAdapter
        // Passing true leaves nested scrolling and focus at their defaults; only the animation
        // settings apply.
        configureRecycler(bindView.rv, true)
        bindView.rvBottom.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        bindView.rvBottom.adapter = bottomAdapter
        (AppSettings.getQuotaHeaderGain()?.filter { it.select }?.toMutableList())?.let {
                (if (it.size - 1 <= topQuotaIndex) 0 else topQuotaIndex + 1).also { topQuotaIndex = it }.let { index ->
                    bindView.tvFirstQuota.text = it[index].name
                    marketAdapter.setFirstColumnType(it[index].type)
                }
            }
        (AppSettings.getQuotaHeaderVol()?.filter { it.select }?.toMutableList())?.let {
            (if (it.size - 1 <= bottomQuotaIndex) 0 else bottomQuotaIndex + 1).also { bottomQuotaIndex = it }.let { index ->
                bindView.tvSecondQuota.text = it[index].name
                marketAdapter.setSecondColumnType(it[index].type)
            }
        }
        when (marketName) {
            getString(R.string.optional) -> {
                marketType =0
                exchangeList = ContractStore.getOptionalContracts() ?: ArrayList()
                marketAdapter.setList(exchangeList)
                // The strip gets one entry for each productName, keeping the first row of each, so
                // its positions do not line up with the main list.
                bottomAdapter.setList(exchangeList.distinctBy { it.productName }.toMutableList())
            }
            getString(R.string.main_continuous) -> {
                marketType =2
                // Main continuous rows are all contracts with isMainConnection equal to 1.
                exchangeList = ContractStore.getContracts()?.filter { it.isMainConnection == 1 }?.toMutableList() ?: arrayListOf()
                marketAdapter.setList(exchangeList)
                bottomAdapter.setList(exchangeList.distinctBy { it.productName }.toMutableList())
            }
            getString(R.string.main_contract) -> {
                marketType =1
                exchangeList = ContractStore.getMainContracts() ?: arrayListOf()
                marketAdapter.setList(exchangeList)
                bottomAdapter.setList(exchangeList.distinctBy { it.productName }.toMutableList())
            }
            else -> {
                marketType =3
                // Finds the exchange whose name equals marketName, takes that exchange's contracts
                // from the exchange map by its id, and converts them through a Gson JSON tree into
                // a MutableList of ExchangeBean.
                exchangeList = Gson().fromJson(Gson().toJsonTree(ContractStore.getContractExchangeMap()?.get(ContractStore.getExchanges()?.first { it.exchangeName == marketName }?.exchangeId)),
                    object : TypeToken<MutableList<ExchangeBean>>() {}.type
                )
                marketAdapter.setList(exchangeList)
                bottomAdapter.setList(exchangeList.distinctBy { it.productName }.toMutableList())
            }
        }
        // While the strip is being dragged sideways, MainActivity's own scrolling is switched off
        // so the gesture stays with the strip; it is switched back on at ACTION_UP, or below once
        // the strip stops.
        bindView.rvBottom.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(view: RecyclerView, motionEvent: MotionEvent): Boolean {
                when (motionEvent.action) {
                    MotionEvent.ACTION_MOVE -> (activity as MainActivity).setScrollEnabled(false)
                    MotionEvent.ACTION_UP -> (activity as MainActivity).setScrollEnabled(true)
                }
                // Returning false never takes the events, so the strip still scrolls normally.
                return false
            }
            override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {
            }
            override fun onRequestDisallowInterceptTouchEvent(b: Boolean) {
            }

        })
        bindView.rvBottom.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, state: Int) {
                super.onScrollStateChanged(view, state)
                if (state == RecyclerView.SCROLL_STATE_IDLE) (activity as MainActivity).setScrollEnabled(true)
            }
        })
        bindListeners()
    }

    @Subscribe
    fun wsOpen(event: QutoeWsOpenEvent) {
        if (isViewCreated && exchangeList.isNotEmpty()) subscribeQuotes()
    }

    override fun onStatusChanged(status: Int) = Unit

    private fun bindListeners() {
        bindView.let {
            listOf(
                it.ivLeft,
                it.ivRight,
                it.llFirstQuota,
                it.llSecondQuota
            )
        }.forEach { it.setOnClickListener(this) }

        // Jumps the main list so the first row with the tapped product sits at the top, because
        // the offset is 0.
        bottomAdapter.setOnItemClickListener { _, _, position ->
            selectedProductName = bottomAdapter.data[position].productName ?: ""
            marketAdapter.data.first { it.productName == selectedProductName }.let { bean ->
                (bindView.rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(marketAdapter.getItemPosition(bean),0)
            }
        }

        bindView.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, state: Int) {
                super.onScrollStateChanged(view, state)
                scrollState = state
            }
            // Keeps the visible range that flushRunnable checks, so quote updates for rows off
            // screen are skipped.
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(view, dx, dy)
                val layoutManager = bindView.rv.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                if (firstVisiblePosition != firstVisibleItem || lastVisiblePosition != lastVisibleItem) {
                    firstVisiblePosition = firstVisibleItem
                    lastVisiblePosition = lastVisibleItem
                }
            }
        })
    }

    /**
     * The first quote after a flush schedules the next flush; later quotes only join the batch
     * until it runs.
     */
    private fun enqueueQuote(data: QuoteBean) {
        pendingQuotes.add(data)
        if (!quotePostPending) {
            quotePostPending = true
            handler?.postDelayed(flushRunnable, 200)
        }
    }

    /**
     * When connected, the previous subscription is cancelled before the current exchangeList is
     * sent as message "7". When not connected, it either starts a connection or, if one is already
     * opening, retries through message 2 after 5000 ms.
     */
    private fun subscribeQuotes() {
        if (WebSocketClient.getInstance().isConnected()) {
            LogUtils.i("----webSocket：已连接")
            unsubscribeQuotes()
            // The stored string is what unsubscribeQuotes later sends back, so store and send have
            // to stay paired.
            ContractStore.setSubContract(JsonUtils.toJson(exchangeList))
            if (ContractStore.getSubContract().isNotBlank()) {
                WebSocketClient.getInstance().sendMessage("7", ContractStore.getSubContract())
                webSocketSubscribed = true
            }
        } else {
            LogUtils.w("----webSocket:未连接，延迟订阅")
            if (!WebSocketClient.getInstance().isConnecting()) WebSocketClient.getInstance().connect() else handler?.sendEmptyMessageDelayed(2, 5000)
        }
    }

    /**
     * Also cancels a queued retry. Message "8" is sent only when a subscription string is stored,
     * and clearing it afterwards makes a second call do nothing.
     */
    private fun unsubscribeQuotes() {
        handler?.removeMessages(2)
        if (ContractStore.getSubContract().isNotBlank()) {
            WebSocketClient.getInstance().sendMessage("8", ContractStore.getSubContract())
            ContractStore.setSubContract("")
            webSocketSubscribed = false
        }
    }

    private fun configureRecycler(recyclerView: RecyclerView, nestedScrolling: Boolean) {
        recyclerView.setHasFixedSize(true)
        if (!nestedScrolling){
            recyclerView.isNestedScrollingEnabled = nestedScrolling
            recyclerView.isFocusable = nestedScrolling
        }
        // All animation steps take 200 ms. Change animations are turned off so that frequent
        // payload updates redraw a row in place without a crossfade.
        recyclerView.itemAnimator?.addDuration = 200
        recyclerView.itemAnimator?.changeDuration = 200
        recyclerView.itemAnimator?.moveDuration = 200
        recyclerView.itemAnimator?.removeDuration = 200
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * For a main continuous row the product code is sent as contractId, for others the contract
     * code, along with the flag as 1 or 0. The request runs on the IO dispatcher. On errorCode 0
     * the main activity's data is refreshed and the success notifier runs on Main; any other code
     * goes to the error notifier.
     */
    private fun placeOrder() {
        marketAdapter.getItem(selectedIndex).let { bean ->
            val w = JSONObject().apply {
                put("contractId", if (bean.isMainConnection==1) bean.productCode else bean.contractCode)
                put("isMainConnection", if (bean.isMainConnection==1) 1 else 0)
            }
            lifecycleScope.launch(Dispatchers.IO) {
                val result = withContext(Dispatchers.IO) {
                    ExchangeRequest(mContext, this@MarketListFragment,w)()
                }
                if (result.errorCode == 0) {
                    (activity as MainActivity).refreshData()
                    withContext(Dispatchers.Main) { ExchangeConnectedNotifier(this@MarketListFragment,bean)() }
                } else {
                    withContext(Dispatchers.Main) { ExchangeErrorNotifier(result)() }
                }
            }
        }
    }

    /**
     * Sends the same contractId rule without the flag. A non-zero errorCode shows an error toast
     * on Main; otherwise the notifier runs on Main first and the main activity's data is refreshed
     * after it.
     */
    private fun placeQuickOrder() {
        marketAdapter.getItem(selectedIndex).let { bean ->
            val w = JSONObject().apply {
                put("contractId", if (bean.isMainConnection==1) bean.productCode else bean.contractCode)
            }
            lifecycleScope.launch(Dispatchers.IO) {
                val result = withContext(Dispatchers.IO) {
                    ExchangeApiCall(mContext, this@MarketListFragment,w)()
                }
                if (result.errorCode != 0) {
                    withContext(Dispatchers.Main) { ExchangeErrorToast(result).show() }
                } else {
                    withContext(Dispatchers.Main) { ExchangeCancelledNotifier(this@MarketListFragment,bean)() }
                    (activity as MainActivity).refreshData()
                }
            }
        }
    }

    /** The contract popup, for the pieces that close it. */
    fun getPopWindow(): ContractEditPopWindow = contractPopWindow
}
