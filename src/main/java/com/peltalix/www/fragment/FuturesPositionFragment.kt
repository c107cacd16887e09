/*
 * Shows the user's futures positions as a list: either one row per position, or rows merged by
 * contract and direction, with a total row always added last. Loading reads PositionCache,
 * recomputes floating profit and loss from QuoteCache, fills the adapter and then subscribes to
 * quotes through WebSocketClient. Incoming quotes are gathered for 200 ms on the handler, then
 * only the matching rows and the total row are redrawn. A child-button click stores the row index,
 * position id, action type and price, then opens a confirmation popup. Its confirm either closes
 * by position id (flat mode) or sends an opposite-direction order (grouped mode). Trade 3001
 * events dismiss the popup and reload, and every order sent is also written to TradeLogCache.
 */
package com.peltalix.www.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.R
import com.peltalix.www.activity.AddStopProfitLossActivity
import com.peltalix.www.adapter.PositionAdapter
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.ContractStore
import com.peltalix.www.app.PositionCache
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.SingleContractCache
import com.peltalix.www.app.TradeLogCache
import com.peltalix.www.app.UserTradeCache
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.bean.Trade3001Bean
import com.peltalix.www.bean.TradeLogBean
import com.peltalix.www.databinding.PositionRvBinding
import com.peltalix.www.event.Trade3001WsEvent
import com.peltalix.www.popwindow.DefaultPopWindow
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import com.peltalix.www.utils.WeakHandler
import com.peltalix.www.webSocket.TradeWebSocketClient
import com.peltalix.www.webSocket.WebSocketClient
import java.math.BigDecimal
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 持仓列表页面
 */
@SuppressLint("NotifyDataSetChanged")
class FuturesPositionFragment(
    @LayoutRes private val layoutRes: Int = R.layout.fragment_futures_position
) : BaseBindingFragment<PositionRvBinding>() {

    // ===== UI/适配器 =====
    /** 使用 by lazy 初始化 PositionAdapter 实例，确保只在第一次访问时才进行初始化 */
    private val adapter: PositionAdapter by lazy {
        // 创建 PositionAdapter 实例,用于适配 持仓列表
        PositionAdapter(null).apply {
            // 设置item子项的子控件点击事件
            addChildClickViewIds(
                R.id.left_top_x,// 平仓
                R.id.right_top_x,// 市价平仓
                R.id.r_stop_loss,// 止盈止损单
                R.id.reverse_hand_order// 反手
            )
            // 设置 item 点击监听  添加子项的普通点击监听
            setOnItemClickListener { _, _, position ->
                this@FuturesPositionFragment.onItemClick(position)
            }

            // 设置 item 子控件点击监听 添加子项控件点击监听
            setOnItemChildClickListener { _, view, position ->
                onItemChildClick(view, position)
            }
        }
    }

    /** 下单弹窗 */
    private val popWindow: DefaultPopWindow by lazy {
        // Built on first use; its confirm reads state that onItemChildClick sets before calling
        // show: selectedPosition, positionId, actionType and price.
        DefaultPopWindow(mContext).apply {
            // 设置弹窗的标题和内容
            setTitleAndContent(
                getString(R.string.pop_title),
                ToastUtils.getString(context, R.string.pop_content)
            )
            // 设置弹窗确认和取消监听
            setConfirmListener(
                object : DefaultPopWindow.CancelConfirmListener {
                    // 取消按钮点击事件，关闭弹窗
                    override fun cancel() {
                        // Cancel only closes the popup, so the stored fields keep their values
                        // until the next child click overwrites them.
                        dismiss()
                    }

                    // 确认按钮点击事件，处理订单操作（如平仓、反手等）
                    override fun confirm() {
                        // 检查订单列表是否为空或订单ID是否匹配
                        if (adapter.data.size == 0 || positionId != adapter.data[selectedPosition].positionId) {
                            // The list may have been reloaded by a trade push while the popup was
                            // open, so the row at selectedPosition may now be another position; in
                            // that case nothing is sent.
                            popWindow.dismiss()
                            return
                        }

                        // 根据不同的操作类型处理订单
                        when (actionType) {
                            // 平仓，市价平仓，止盈止损
                            1, 2, 3 -> {
                                // Flat rows are real positions with their own positionId, so they
                                // close by id; grouped rows merge several positions, so they close
                                // with an opposite order flagged openOffset 2.
                                if (positionType == 0) {
                                    closePosition()// 执行平仓操作
                                } else {
                                    // openOffset must be set before the call because
                                    // placeCounterOrder copies it into both the request and the
                                    // log entry.
                                    openOffset = 2// 设置为平仓
                                    placeCounterOrder()// 下平仓单
                                }
                            }

                            // 反手
                            4 -> {
                                // 检查冻结数量是否大于 0，如果有，提示不能平仓
                                if (adapter.getItem(selectedPosition).frozenVolume != 0) {
                                    // Any frozen lots block the reverse; in grouped mode
                                    // frozenVolume is the sum over all merged positions.
                                    ToastUtils.showToast("可平仓数不足，委托单占用")
                                    return
                                }

                                // 先平掉当前持仓
                                if (positionType == 0) {
                                    closePosition()// 执行平仓操作
                                } else {
                                    openOffset = 2// 设置为平仓
                                    placeCounterOrder()// 下平仓单
                                }
                                // After the closing order is sent, the same row's contract,
                                // direction and volume are reused to open the opposite side, so a
                                // reverse sends two requests back to back without waiting for the
                                // close result.
                                openOffset = 1// 设置为开仓
                                placeCounterOrder()// 反方向开仓
                            }
                        }
                    }
                })
        }
    }


    // ===== 参与/价格/选中索引 =====
    private var openOffset = 1 // 开平标志：1 开仓  2 平仓
    /**
     * Set through setPositionTypeAndReload and read by initData, reloadPositions and the popup
     * confirm.
     */
    var positionType = 1 // 持仓列表类型：0 不分组  1 按合约和方向分组
    /**
     * Index into adapter.data, overwritten on every child click and used by closePosition and
     * placeCounterOrder.
     */
    private var selectedPosition: Int = 1// 当前选中位置
    /**
     * Filled per action in onItemChildClick (bid, ask, last or over-price), then sent and logged
     * as the order price.
     */
    private var price = 0.0 // 下单价格
    /**
     * Captured at click time so confirm can tell whether the row still holds the same position.
     */
    private var positionId = "" // 选中项持仓ID
    /**
     * Besides choosing the confirm branch, it decides priceType: 2, or 4 when the back-hand
     * setting is 1, gives "M"; every other case gives "L".
     */
    private var actionType = 1 // 操作类型：1 平仓  2 市价平仓  3 止盈止损  4 反手
    // ===== 可视范围/订阅 =====
    private var firstVisiblePos = 0// 第一个可见项位置
    private var lastVisiblePos = 10// 最后一个可见项位置
    /**
     * True only after a "7" subscription message has been sent, and reset when the "8" unsubscribe
     * goes out.
     */
    private var subscribed = false

    // ===== 行情合批刷新 =====
    private val pendingQuotes = mutableListOf<QuoteBean>()
    /**
     * Stays true from the moment flushTask is posted until it runs, so a burst of quotes posts a
     * single flush.
     */
    private var refreshScheduled = false
    /**
     * One shared Runnable instance, so each flush posts the same object.
     */
    private val flushTask = Runnable { flushPendingQuotes() }

    // ===== Handler =====
    // 使用 handler 来处理延迟订阅和批量刷新的逻辑
    private val handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper(), ::handleMessage)

    // ===== lifecycle =====
    override fun getLayoutRes(): Int{
        // Comes from the constructor argument, which defaults to fragment_futures_position.
        return layoutRes
    }

    override fun onStatusChanged(status: Int) {}

    override fun onResume() {
        super.onResume()
    }

    fun onVisible() {}


    /**
     * Reloads in the current mode; trade 3001 pushes call this.
     */
    fun reloadPositions() {
        if (positionType == 0) {
            loadFlatPositions()
        } else {
            loadGroupedPositions()
        }
    }

    /**
     * Switching modes also switches adapter.fixY, since each loader sets it (1 grouped, 0 flat).
     */
    fun setPositionTypeAndReload(newType: Int) {
        positionType = newType
        if (newType == 0) {
            loadFlatPositions()
        } else {
            loadGroupedPositions()
        }
    }

    /** 分组模式的装载逻辑：按合约代码和方向汇总持仓 */
    private fun loadGroupedPositions() {
        // The volume string is parsed as a double and rows equal to zero are dropped, e.g. "0" or
        // "0.0".
        val listBeans = PositionCache.getPositions()
            .filter { it.volume.toDouble() != 0.0 } //只展示volume!=0的数据
        // 按合约代码和方向分组,用LinkedHashMap保持原有顺序
        val map: java.util.LinkedHashMap<String, MutableList<Trade3001Bean>> = LinkedHashMap()
        for (bean in listBeans.toMutableList()) {
            // For contract "X" and direction "B" the key is "X-B"; LinkedHashMap keeps groups in
            // the order their first position appears.
            val key = bean.contractCode + "-" + bean.direction
            map.getOrPut(key) { mutableListOf() }.add(bean)
        }

        // 汇总合约持仓数据
        val currentItem = map.values.map { list ->
            val totalVolume = list.sumOf { it.volume.toInt() }
            // Margins and frozen lots are plain sums over the group.
            val contractMargin = list.sumByDouble { it.contractMargin }
            val systemMargin = list.sumByDouble { it.systemMargin }
            val frozenVolume = list.sumOf { it.frozenVolume }
            // 有行情时重新计算浮动盈亏，否则沿用原值
            val profitAndLoss = list.sumByDouble { bean ->
                QuoteCache.getQuote(bean.contractCode)?.data?.let { data ->
                    if (bean.direction == "B") {
                        // For a long position the per-unit gain is the last price minus the trade
                        // price.
                        bean.gainLossCalculatePrice = data.lp - bean.tradePrice
                        // BigDecimal is built from each double's toString to avoid binary float
                        // error; e.g. lp 101.5, tradePrice 100, volume "2", multiple 10 gives 1.5
                        // × 2 × 10 = 30.0. The cached bean itself is updated.
                        bean.positionGainLoss = BigDecimal(data.lp.toString())
                            .subtract(BigDecimal(bean.tradePrice.toString()))
                            .multiply(BigDecimal(bean.volume))
                            .multiply(BigDecimal(bean.contractMultiple.toString())).toDouble()
                    } else {
                        // For a short position the sign flips: tradePrice 100 with lp 101.5 gives
                        // −1.5 per unit.
                        bean.gainLossCalculatePrice = bean.tradePrice - data.lp
                        bean.positionGainLoss = BigDecimal(bean.tradePrice.toString())
                            .subtract(BigDecimal(data.lp.toString()))
                            .multiply(BigDecimal(bean.volume))
                            .multiply(BigDecimal(bean.contractMultiple.toString())).toDouble()
                    }
                }
                // Each bean's value is summed whether or not it was just recomputed, so contracts
                // without a quote keep their previous profit and loss.
                bean.positionGainLoss
            }
            // 持仓均价
            val openPrice = list.fold(BigDecimal.ZERO) { acc, bean ->
                acc + BigDecimal(bean.tradePrice.toString())
                    .multiply(BigDecimal(bean.volume))
            }.toDouble() / totalVolume
            // openPrice is the volume-weighted average: 2 lots at 100 and 1 at 103 give (200 +
            // 103) / 3 = 101. The group's first bean receives the totals through updateValues, and
            // the result becomes the group's row.
            list.first().updateValues(
                totalVolume,
                contractMargin,
                profitAndLoss,
                openPrice,
                frozenVolume,
                systemMargin
            )
        }.toMutableList()


        // 设置持仓列表
        UserTradeCache.setPositionList(currentItem)
        // 从缓存获取并处理持仓数据
        UserTradeCache.getPositionList()?.toMutableList()?.let { positions ->
            val totalSum = positions.sumByDouble { it.positionGainLoss }
            // The base profit and loss is summed as stored; neither loader recomputes it.
            val sum = positions.sumByDouble { it.basePositionGainLoss }
            // Total lots across groups, with each volume string converted to Int.
            val sum1 = positions.sumOf { it.volume.toInt() } // 累计手数
            val sum2 = positions.sumByDouble { it.systemMargin } // 占用保证金

            // The total row exists only when logged-in user info has a userId; the item!! further
            // down depends on that.
            val item = AppPreferences.getUserInfo()?.userId?.let { userId ->
                Trade3001Bean(userId, "")
            }

            // 设置汇总项的显示内容,并将其添加到列表末尾
            item?.apply {
                systemMargin = sum2
                positionGainLoss = totalSum
                basePositionGainLoss = sum
                volume = sum1.toString()
                // The label counts rows, not lots: three groups give position_total followed by
                // "(3)".
                contractName = getString(R.string.position_total) + "(" + positions.size + ")"
            }
            // The total row goes on a copy made by toMutableList, so UserTradeCache's stored
            // groups do not gain it.
            positions.add(
                item!!
            )
            // 更新 adapter 的固定颜色索引和数据列表
            adapter.fixY = 1
            // The total row always sits at the last index, which onItemClick and
            // refreshRowsForContract rely on.
            adapter.setList(positions)
        }

        // 订阅行情
        subscribeQuotes()
    }

    /** 无分组模式的装载逻辑 */
    private fun loadFlatPositions() {
        // 从缓存获取原始持仓列表，并过滤掉数量为0的项
        val listBeans = PositionCache.getPositions().filter { it.volume.toDouble() != 0.0 }.toMutableList()
        // A flat reload clears any row selection before recomputing.
        listBeans.forEach {
            it.isSelect = false
            QuoteCache.getQuote(it.contractCode)?.also { quoteBean ->
                quoteBean.data?.let { data ->
                    if (it.direction == "B") {
                        it.gainLossCalculatePrice = (data.lp - it.tradePrice)
                        // Same formula as the grouped mode, in plain double arithmetic: lp 101.5,
                        // tradePrice 100, volume "2", multiple 10 gives 30.0.
                        it.positionGainLoss = (data.lp - it.tradePrice) * it.volume.toInt() * it.contractMultiple
                    } else {
                        it.gainLossCalculatePrice = (it.tradePrice - data.lp)
                        // For a short position the difference is tradePrice minus last.
                        it.positionGainLoss = (it.tradePrice - data.lp) * it.volume.toInt() * it.contractMultiple
                    }
                }
            }
        }


        // 计算持仓总盈亏 / 总手数 / 总保证金 / 底层浮动盈亏
        val totalSum = listBeans.sumByDouble { it.positionGainLoss }
        // Totals for the summary row: lots, system margin and base profit and loss.
        val sum1 = listBeans.sumOf { it.volume.toInt() }
        val sum2 = listBeans.sumByDouble { it.systemMargin }
        val baseprofitAndLoss = listBeans.sumByDouble { it.basePositionGainLoss }

        // 创建底部汇总项（用于显示总盈亏 / 总保证金）
        val item = AppPreferences.getUserInfo()?.userId?.let { Trade3001Bean(it, "") }

        // 设置汇总项的显示内容
        item?.also {
            // These fields are filled only when item is non-null; item!! below then appends it.
            it.systemMargin = sum2
            it.basePositionGainLoss = baseprofitAndLoss
            it.positionGainLoss = totalSum
            it.volume = sum1.toString()
            it.contractName = getString(R.string.position_total) + "(" + listBeans.size + ")"
        }

        // 最后一项设为汇总项，更新显示
        listBeans.add(item!!)
        // 设置 adapter 的列表数据
        adapter.fixY = 0
        // fixY is 0 for the flat layout, as opposed to 1 for grouped.
        adapter.setList(listBeans)
        listBeans.removeAt(listBeans.size - 1)

        // Subscribing happens after each reload, so the quote list follows the current positions.
        subscribeQuotes()
    }

    // ===== 行情合批 =====
    private fun enqueueQuote(data: QuoteBean) {
        // Every quote is kept, including repeats for the same contract, and each one triggers its
        // own row refresh.
        pendingQuotes.add(data)
        if (!refreshScheduled) {
            refreshScheduled = true
            // The first quote arms a 200 ms flush; quotes arriving at 50 ms and 150 ms just join
            // the list and are flushed together.
            handler?.postDelayed(flushTask, 200)
        }
    }

    /**
     * 订阅行情数据，如果 WebSocket 已连接，则订阅合约数据并启动订阅请求
     * 如果 WebSocket 未连接，则尝试连接 WebSocket
     */
    private fun subscribeQuotes() {
        // 检查 WebSocket 是否已连接
        if (WebSocketClient.getInstance().isConnected()) {
            // The old subscription is first cancelled with "8", so contracts are not subscribed
            // twice.
            LogUtils.debug("----webSocket：已连接")
            // 在订阅之前，确保取消之前的订阅
            unsubscribeQuotes()
            // 收集持仓中的所有合约代码，并去重
            val distinctContracts = PositionCache.getPositions().distinctBy { it.contractCode }
            // 将持仓合约代码添加到订阅列表
            ContractStore.setSubContractPosition("${distinctContracts.joinToString(",") { it.contractCode }},${ContractStore.getSubContract()}")
            // 如果有持仓合约代码，开始订阅行情
            if (ContractStore.getSubContractPosition().isNotBlank()) {
                // Message "7" carries the distinct position codes joined by commas, followed by
                // ContractStore.getSubContract(), e.g. "A,B," plus that value.
                WebSocketClient.getInstance().sendMessage("7", ContractStore.getSubContractPosition())
                subscribed = true
            }
        } else {
            // 如果 WebSocket 未连接，记录日志并尝试连接
            LogUtils.warn("----webSocket:未连接，延迟订阅")
            // Only the still-connecting case schedules the what=2 retry after 5 s; when idle, a
            // connect is started instead.
            if (!WebSocketClient.getInstance().isConnecting()) {
                WebSocketClient.getInstance().connect()
            } else {
                // 如果 WebSocket 正在连接，延迟重试订阅操作
                handler?.sendEmptyMessageDelayed(2, 5000)
            }
        }
    }

    /**
     * 取消订阅行情数据，停止订阅合约数据
     */
    private fun unsubscribeQuotes() {
        // 移除延迟订阅消息
        handler?.removeMessages(2)

        // 如果持仓订阅数据不为空，则取消订阅合约数据
        if (ContractStore.getSubContractPosition().isNotBlank()) {
            // 发送取消订阅请求
            WebSocketClient.getInstance().sendMessage("8", ContractStore.getSubContractPosition())
            // 清空订阅列表
            ContractStore.setSubContractPosition("")
            // The flag is cleared only when there was something to unsubscribe.
            subscribed = false
        }
    }

    /**
     * Each quote is posted as its own message, so rows are redrawn after the current handler
     * message finishes.
     */
    private fun dispatchQuotes(dataList: List<QuoteBean>) {
        dataList.forEach { item ->
            handler?.post { refreshRowsForContract(item) }
        }
    }

    private fun refreshRowsForContract(item: QuoteBean) {
        // Nothing is redrawn until the base fragment reports viewReady, or while the list is
        // empty.
        if (!viewReady) return
        val list = adapter.data
        if (list.isEmpty()) return
        //过滤订阅合约与缓存合约一致
        val indexes = list.withIndex().filter { (_, bean) -> bean.contractCode == item.cd }.map { it.index }
        // Every row whose contractCode equals the quote's cd gets a partial redraw with the
        // update_quote payload; in grouped mode that is at most one row per direction.
        for (i in indexes.indices) {
            activity?.runOnUiThread {
                adapter.notifyItemChanged(indexes[i], R.id.update_quote)
            }
        }
        // The total row, always the last index, is redrawn with the update_total payload for any
        // quote.
        adapter.notifyItemChanged(list.size - 1, R.id.update_total)
    }

    private fun flushPendingQuotes() {
        // dispatchQuotes only posts runnables that capture each QuoteBean, so clearing the list
        // afterwards loses no refresh.
        dispatchQuotes(pendingQuotes)
        pendingQuotes.clear()
        // The next incoming quote arms a new flush.
        refreshScheduled = false
    }

    // ===== Handler 回调 =====
    private fun handleMessage(msg: Message): Boolean {
        // Only what=2, the delayed re-subscribe from subscribeQuotes, is handled here.
        if (msg.what == 2) {
            subscribeQuotes()
        }
        return false
    }

    // ===== EventBus =====
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3001(event: Trade3001WsEvent?) {
        event?.webSocketBean?.let {
            // Any position push closes the popup, because the row it refers to may change.
            if (popWindow.isShowing) popWindow.dismiss()

            // An empty serialNum reloads at once; otherwise the reload waits for the bLast part,
            // so a multi-part push reloads only once.
            if (it.serialNum.isEmpty()) {
                reloadPositions()// 无流水号
            } else {
                if (it.bLast) {
                    reloadPositions()
                }
            }
        }
    }
    // ===== 交互 =====

    /**
     * 选项目Item 处理逻辑
     */
    private fun onItemClick(position: Int) {
        // A row can be selected only if its contract has a cached quote.
        if (QuoteCache.getQuote(adapter.getItem(position).contractCode) != null) {
            // 如果选中的项不是最后一个项
            if (adapter.data.size - 1 != position) {
                // The last index is the total row and cannot be selected.
                adapter.data.forEachIndexed { index, bean ->
                    // 切换选中状态
                    if (index == position) {
                        // Toggles this row and tells the parent FuturesOrderFragment its index, or
                        // −1 when deselected; the cast expects that parent type.
                        bean.isSelect = !bean.isSelect
                        (parentFragment as FuturesOrderFragment).selectPosition(if (bean.isSelect) position else -1)
                    }
                    // 取消其他项的选中状态
                    else {
                        bean.isSelect = false
                    }
                }
                // The whole list is redrawn, because the previously selected row must lose its
                // highlight.
                adapter.notifyDataSetChanged()
            }
        } else {
            // 没有该合约的行情且选中的不是最后的汇总项时，提示合约已过期
            if (adapter.data.size - 1 != position) {
                // No toast appears for the total row.
                ToastUtils.showToast("合约已过期")
            }
        }
    }

    /**
     * 持仓项子项点击事件的处理逻辑
     */
    private fun onItemChildClick(view: View, position: Int) {
        // 记录当前选中的头寸信息
        selectedPosition = position
        // Selection state is recorded before the quote check; without a quote the click ends here
        // with no action.
        val position1 = adapter.data[position]
        positionId = position1.positionId
        QuoteCache.getQuote(position1.contractCode)?.data?.let {
            when (view.id) {
                // Closing a long sells at the best bid bp1; closing a short buys at the best ask
                // ap1.
                R.id.left_top_x -> {
                    // 设置操作类型为平仓
                    actionType = 1
                    if (adapter.data[position].direction == "B") {
                        price = it.bp1
                        popWindow.showMessage(
                            getString(R.string.pop_order_title),
                            adapter.data[position].contractName + "，" + it.bp1 + "，卖，" + ToastUtils.formatVolume(
                                adapter.data[position].volume.toDouble()
                            )
                        )
                    } else {
                        price = it.ap1
                        popWindow.showMessage(
                            getString(R.string.pop_order_title),
                            adapter.data[position].contractName + "，" + it.ap1 + "，买，" + ToastUtils.formatVolume(
                                adapter.data[position].volume.toDouble()
                            )
                        )
                    }
                    // Confirm then runs branch 1 of the popup listener.
                    popWindow.show()
                }


                R.id.right_top_x -> {
                    // Market close only shows the market_price text; price is not set in this
                    // branch.
                    actionType = 2
                    // 显示市价平仓信息
                    popWindow.showMessage(
                        getString(R.string.pop_order_title),
                        adapter.data[position].contractName + "，" + getString(R.string.market_price) + "，" + (if (adapter.data[position].direction == "B") "卖" else "买") + "，" + ToastUtils.formatVolume(
                            adapter.data[position].volume.toDouble()
                        )
                    )
                    popWindow.show()
                }

                // 处理止盈止损操作
                R.id.r_stop_loss -> {
                    // Stop profit/loss opens AddStopProfitLossActivity with the row bean instead
                    // of the popup.
                    actionType = 3
                    val bundle = Bundle()
                    bundle.putSerializable("bean", adapter.data[position])
                    openActivity(
                        AddStopProfitLossActivity::class.java, bundle
                    )
                }
                // 处理反手操作
                R.id.reverse_hand_order -> {
                    // The back-hand setting picks the price: 0 opponent, 1 market, 2 last, 3
                    // over-price.
                    actionType = 4
                    var data = ""
                    when (AppSettings.getBackHandOrder()) {
                        // 对手价
                        0 -> {
                            // Opponent price: a long row reverses by selling at bp1, a short row
                            // by buying at ap1.
                            if (adapter.data[position].direction == "B") {
                                price = it.bp1
                            } else {
                                price = it.ap1
                            }
                            data = "反手操作为对手价，$price"
                        }
                        // 市价
                        1 -> {
                            val item = QuoteCache.getQuote(adapter.data[selectedPosition].contractCode)
                            // Market uses the last price, or 0.0 without quote data; the order is
                            // sent with priceType "M".
                            price = item?.data?.lp ?: 0.0
                            data = "反手操作为市价"
                        }
                        // 最新价
                        2 -> {
                            price = it.lp
                            data = "反手操作为最新价，$price"
                        }
                        // 超价
                        3 -> {
                            // The exchange record is looked up with "0" appended to the row's
                            // contractCode, and its productCode selects the over-price tick count.
                            val c =
                                SingleContractCache.getExchange(adapter.data[position].contractCode + "0")
                            // 获取超价
                            val overPrice =
                                ProductIndexCache.getProductIndex(c?.productCode ?: "").overPrice
                            // price is set only if the looked-up contract has a quote; otherwise
                            // the earlier value is kept.
                            QuoteCache.getQuote(c?.contractCode ?: "")?.data?.let { quote ->
                                // 最小变动价位 × 超价跳数
                                val tickSize = c?.tickSize?.let { tick ->
                                    BigDecimal(tick).multiply(BigDecimal.valueOf(overPrice.toLong()))
                                }
                                // Long rows sell below last by tickSize × overPrice: lp 100, tick
                                // 0.2 and overPrice 3 give 99.4; short rows buy at 100.6.
                                if (adapter.data[position].direction == "B") {
                                    price = BigDecimal(quote.lp.toString()).subtract(tickSize!!).toDouble()
                                } else {
                                    price = BigDecimal(quote.lp.toString()).add(tickSize!!).toDouble()
                                }
                            }
                            data = "反手操作为超价，$price"
                        }
                    }
                    // Same message pattern as close: name, price text, opposite side and formatted
                    // volume.
                    popWindow.showMessage(
                        getString(R.string.pop_order_title),
                        adapter.data[position].contractName + "，" + data + "，" + (if (adapter.data[position].direction == "B") "卖" else "买") + "，" + ToastUtils.formatVolume(
                            adapter.data[position].volume.toDouble()
                        )
                    )
                    popWindow.show()
                }
            }
        }
    }

    /**
     * 执行持仓平仓
     */
    fun closePosition() {
        // 构造请求参数
        val requestParams = JSONObject()
        // Closes the whole volume of the selected row by its positionId.
        requestParams["positionId"] = adapter.data[selectedPosition].positionId
        // "M" for market close, or for a reverse with the market setting; otherwise a limit "L" at
        // price.
        requestParams["priceType"] = if (actionType == 2 || (AppSettings.getBackHandOrder() == 1 && actionType == 4)) "M" else "L"
        requestParams["volume"] = adapter.data[selectedPosition].volume
        requestParams["price"] = price

        // 发送平仓的请求
        TradeWebSocketClient.getInstance().subscribe("2502", requestParams, "5")
        // The log type 5 matches the third argument of the 2502 request above.
        val logBean = TradeLogBean.LogBean(5)
        logBean.account = AppPreferences.getUserInfo()?.loginName ?: ""
        logBean.openOffset = 2
        logBean.priceType = if (actionType == 2 || (AppSettings.getBackHandOrder() == 1 && actionType == 4)) "市价" else "限价"
        logBean.tradePrice = price.toString()
        logBean.contractCode = adapter.data[selectedPosition].contractCode
        // The logged direction is the closing side: a long row logs 卖出.
        logBean.direction = if (adapter.data[selectedPosition].direction == "B") "卖出" else "买入"
        logBean.exchangeId = adapter.data[selectedPosition].exchangeId ?: ""
        // Volume is logged as an integer string.
        logBean.volume = adapter.data[selectedPosition].volume.toInt().toString()
        logBean.content = "持仓列表平仓"
        logBean.conditionType = "当日有效"
        logBean.time = DateUtils.currentTime()
        val log = TradeLogBean(DateUtils.currentDate(), logBean)
        // Logs are kept per login name and dated with the current date.
        TradeLogCache.addLog(AppPreferences.getLoginName(), log)
        popWindow.dismiss()
    }


    /**
     * 按当前持仓反方向下单
     */
    fun placeCounterOrder() {
        // The row is read from adapter.data, so in grouped mode it carries the merged totals.
        val item = adapter.data[selectedPosition]
        // 构造请求参数
        val requestParams = JSONObject()
        requestParams["contractId"] = item.contractCode
        // Opposite side: "B" becomes "S", and any other value becomes "B".
        requestParams["direction"] = if (item.direction == "B") "S" else "B"
        // 2 closes the grouped position; 1 opens the reverse leg.
        requestParams["openOffset"] = openOffset
        requestParams["priceType"] = if (actionType == 2 || (AppSettings.getBackHandOrder() == 1 && actionType == 4)) "M" else "L"
        requestParams["userId"] = AppPreferences.getUserInfo()?.userId
        requestParams["volume"] = item.volume
        // Price goes out as a string here, while closePosition sends the number.
        requestParams["price"] = price.toString()
        // 如果启用了止盈止损订单，设置止损和止盈的点数
        if (ProductIndexCache.getProductIndex(adapter.data[selectedPosition].productId).stopProfitLossOrder) {
            requestParams["stopLossPoint"] = ProductIndexCache.getProductIndex(adapter.data[selectedPosition].productId).stopLoss
            requestParams["stopProfitLoss"] = 1
            requestParams["stopProfitPoint"] = ProductIndexCache.getProductIndex(adapter.data[selectedPosition].productId).stopProfit
        } else {
            requestParams["stopLossPoint"] = 0
            requestParams["stopProfitLoss"] = 0
            requestParams["stopProfitPoint"] = 0
        }
        // Sent as a 2500 order with "2", matching the log type below.
        TradeWebSocketClient.getInstance().subscribe("2500", requestParams, "2")
        val logBean = TradeLogBean.LogBean(2)
        logBean.account = AppPreferences.getUserInfo()?.loginName ?: ""
        logBean.openOffset = openOffset
        logBean.priceType = if (actionType == 2 || (AppSettings.getBackHandOrder() == 1 && actionType == 4)) "市价" else "限价"
        logBean.tradePrice = price.toString()
        logBean.contractCode = item.contractCode
        logBean.direction = if (item.direction == "B") "卖出" else "买入"
        logBean.exchangeId = item.exchangeId ?: ""
        // Volume is logged as the raw string, unlike closePosition.
        logBean.volume = item.volume.toString()
        logBean.content = "下单:品种类别:2"
        logBean.conditionType = "当日有效"
        logBean.time = DateUtils.currentTime()
        val log = TradeLogBean(DateUtils.currentDate(), logBean)
        TradeLogCache.addLog(AppPreferences.getLoginName(), log)
        // In a reverse this runs twice, once after each leg.
        popWindow.dismiss()
    }

    override fun initViews() {
        // 添加 RecyclerView 的滚动监听器，监听列表滚动事件
        binding.positionRv.bindView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                // Records the first and last visible indexes whenever the visible range changes.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = binding.positionRv.bindView.recyclerView.layoutManager

                    // 获取当前可见的第一个和最后一个项的位置
                    val layoutManager1 = layoutManager as LinearLayoutManager
                    val firstPos = layoutManager1.findFirstVisibleItemPosition()
                    val lastPos = layoutManager1.findLastVisibleItemPosition()

                    // 如果可见范围发生变化，记录新的可见范围
                    if (firstVisiblePos != firstPos || lastVisiblePos != lastPos) {
                        firstVisiblePos = firstPos
                        lastVisiblePos = lastPos
                    }
                }
            })
        // The lazy adapter is created here on first access, together with its click listeners.
        binding.positionRv.setAdapter(adapter)
    }

    /**
     * The first load uses the mode set at that moment.
     */
    override fun initData() {
        if (positionType == 0) {
            loadFlatPositions()
        } else {
            loadGroupedPositions()
        }
    }

    /** 有行情推送时把数据加入待刷新队列 */
    fun onQuoteUpdate(item: MarketWsDataBean?) {
        // Null items or items without data are ignored; the rest wait for the next batched flush.
        item?.data?.let { quote -> enqueueQuote(quote) }
    }

}
