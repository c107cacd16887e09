/*
 * Shows the stop-profit/stop-loss orders held in StopProfitLossCache as a list. The "index"
 * argument picks which orders are shown: 0 shows state 0 orders with single-row selection, and any
 * other value shows state 1 orders. Orders that carry both a profit and a loss trigger are split
 * into two rows by expand. The row buttons either open ChangeStopProfitLossActivity or go through
 * checkOrder, which sends an update for a split order or a cancel otherwise. Each request runs in
 * lifecycleScope, passes failures to handleError and then reloads the list from the cache on Main;
 * a Trade3004WsEvent also reloads it.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import base.BaseBindingFragment
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.activity.ChangeStopProfitLossActivity
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.adapter.StopProfitLossAdapter
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.StopProfitLossCache
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.databinding.FStopProfitLossBinding
import com.peltalix.www.event.Trade3004WsEvent
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.ExceptionConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * getLayoutId returns layoutRes, so the inflated layout can be swapped through the constructor.
 */
class StopProfitLossFragment(private val layoutRes: Int = R.layout.i0) :
    BaseBindingFragment<FStopProfitLossBinding>() {
    /**
     * Holds the "index" argument. It picks the state filter, whether taps select rows, and the
     * header text.
     */
    private var tabType = 0
    /**
     * Written by checkOrder just before updateOrderPair and read by requestUpdate, so it only
     * holds for the request that follows it.
     */
    private var triggerSide = 0
    private val adapter: StopProfitLossAdapter by lazy {
        StopProfitLossAdapter(null).apply {
            // Only views registered here reach setOnItemChildClickListener below.
            addChildClickViewIds(R.id.Y4, R.id.H1)
            setOnItemClickListener { _, _, i ->
                if (tabType == 0) {
                    // Gives single selection: the tapped row toggles and every other row is
                    // cleared. Taps on other tabs do nothing.
                    data.forEachIndexed { index, trade3004 ->
                        if (index == i) trade3004.isSelect = !trade3004.isSelect
                        else trade3004.isSelect = false
                    }
                    // Every row may have changed its isSelect, so the whole list is redrawn.
                    notifyDataSetChanged()
                }
            }

            setOnItemChildClickListener { _, view, position ->
                val trade3004 = data[position]
                when (view.id) {
                    R.id.Y4 -> {
                        val bundle = Bundle()
                        // For a split order this is the copy with one trigger set to 0.0, not the
                        // order as cached.
                        bundle.putSerializable("bean", trade3004)
                        launchActivity(ChangeStopProfitLossActivity::class.java, bundle)
                    }

                    R.id.H1 -> {
                        checkOrder(trade3004)
                    }

                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun initView() {
        // The page's index is read here too: initData (where it was read) runs only after this.
        tabType = requireArguments().getInt("index")
        adapter.mode = tabType
        binding.Y0.setAdapter(adapter)
        val temp = StopProfitLossCache.getOrders()
        // Resets isSelect on the cached beans so that no row starts out selected.
        temp.forEach { it.isSelect = false }
        // An order with state 0 appears only on tab 0, and one with state 1 only on the other tab.
        val results = if (tabType == 0) expand(temp.filter { it.state == 0 })
        else expand(temp.filter { it.state == 1 })
        adapter.setList(results)
    }

    override fun initData() {
        tabType = requireArguments().getInt("index")
        if (tabType == 0) {
            // The header reads creation time on tab 0 and trigger time otherwise.
            binding.Y0.setStopProfitLossText("创建时间")
        } else {
            binding.Y0.setStopProfitLossText("触发时间")
        }
    }


    /**
     * No-op; status changes don't affect this list.
     */
    override fun onStatusChanged(state: Int) {
    }

    /**
     * The event's payload isn't read; a non-null webSocketBean only triggers a reload of the
     * filtered cache on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3004(event: Trade3004WsEvent?) {
        if (event?.webSocketBean == null) return
        val temp = StopProfitLossCache.getOrders()
        val results = if (tabType == 0) expand(temp.filter { it.state == 0 })
        else expand(temp.filter { it.state == 1 })
        adapter.setList(results)
    }

    /** After a delete or an update: the loading ends and the list is read again from the cache. */
    private fun refreshList() {
        // Runs on Main whether or not the request succeeded, so the list only changes if the cache
        // has been updated by then.
        dismissLoading()
        val temp = StopProfitLossCache.getOrders()
        adapter.setList(if (tabType == 0) expand(temp.filter { it.state == 0 }) else expand(temp.filter { it.state == 1 }))
    }

    // 同时设置了止盈和止损的订单拆成两行显示
    private fun expand(dataList: List<Trade3004Bean>): List<Trade3004Bean> {
        // A price of 0.0 means that trigger is unset. For example, an order with profit 110 and
        // loss 90 becomes (profit 110, loss 0) followed by (profit 0, loss 90), both with the same
        // orderId. An order with one or no trigger is added as it is.
        val result = mutableListOf<Trade3004Bean>()
        dataList.forEach {
            if ((it.triggerLossPrice != 0.0) && (it.triggerProfitPrice != 0.0)) {
                result.add(it.copy(triggerLossPrice = 0.0))
                result.add(it.copy(triggerProfitPrice = 0.0))
            } else {
                result.add(it)
            }
        }
        return result
    }

    private fun checkOrder(order: Trade3004Bean) {
        val data = adapter.data
        // 是否包含两个止盈止损
        val targetData = data.find { it.orderId == order.orderId }
        // triggerSide is 1 when the tapped row has no profit price, which means it is the loss row
        // of a split order or a loss-only order.
        if (order.triggerProfitPrice == 0.0) triggerSide = 1 else triggerSide = 0

        val groups = data.groupBy { it.orderId }
        // A group of two or more rows exists only when expand split the order. Because every row
        // in a group shares one orderId, this finds the tapped order's group.
        val selectData = groups.values.find { it.size >= 2 && (it[0].orderId == targetData?.orderId) }

        // pair[0] is the row expand added first, the one with the loss price zeroed.
        val pair = selectData?.take(2) ?: emptyList()
        if (pair.size >= 2) {
            updateOrderPair(pair[0], pair[1])
        } else {
            // 取消订单
            cancelOrder(order)
        }
    }

    private fun cancelOrder(order: Trade3004Bean) {
        // A blank orderId sends no request and shows no loading.
        if (order.orderId.isNotBlank()) {
            showLoading()
            // The work starts on Default, the request runs on IO, and UI updates return to Main.
            lifecycleScope.launch(Dispatchers.Default) {
                val context = currentContext()
                val resp = withContext(Dispatchers.IO) {
                    requestCancel(context, order)
                }

                // Both results refresh the list and end the loading; only success shows the toast.
                if (resp.errorCode == 0) {
                    withContext(Dispatchers.Main) {
                        refreshList()
                        ToastUtils.showToast("删除成功")
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        refreshList()
                    }
                }
            }
        }
    }

    //修改订单
    private fun updateOrderPair(
        first: Trade3004Bean,
        second: Trade3004Bean
    ) {
        showLoading()
        lifecycleScope.launch(Dispatchers.Default) {
            val context = currentContext()
            val resp = withContext(Dispatchers.IO) {
                // The first row serves as order, current and other. Example: for profit 110 and
                // loss 90, tapping the loss row sets triggerSide to 1, so the request sends
                // triggerProfitPrice 110 and triggerLossPrice 0.
                requestUpdate(context, first, second, first)
            }
            if (resp.errorCode == 0) {
                withContext(Dispatchers.Main) {
                    refreshList()
                    ToastUtils.showToast("删除成功")
                }
            } else {
                withContext(Dispatchers.Main) {
                    refreshList()
                }
            }
        }
    }


    private suspend inline fun requestCancel(
        context: Context?, order: Trade3004Bean
    ): HttpResult<Any> {
        // Any thrown error is converted into an HttpResult and logged, so the caller always gets a
        // result to check errorCode on.
        val resp = try {
            val params = JSONObject().apply {
                put("orderId", order.orderId)
            }
            ApiClient.getCachingService(currentContext()).deleteStopProfitLossOrder(params)
        } catch (e: Throwable) {
            ExceptionConverter.Companion.convert(context, e).apply {
                LogUtils.logTag("ApiCaller", e.message)
            }
        }
        // Every non-zero code is reported through handleError before the result goes back to
        // cancelOrder.
        if (resp.errorCode != 0) {
            handleError(context, resp)
        }
        return resp
    }

    private suspend inline fun requestUpdate(
        context: Context?, order: Trade3004Bean, current: Trade3004Bean, other: Trade3004Bean
    ): HttpResult<Any> {
        val resp = try {
            val params = JSONObject().apply {
                put("orderId", order.orderId)
                // latestPrice is the quote's lp for the contract, or 0.0 when no quote is cached.
                val quote = QuoteCache.getQuote(order.contractCode)
                put("latestPrice", quote?.data?.lp ?: 0.0)
                put("timeConditionType", order.timeConditionType.toString())
                // Only one side keeps a price: the current row's value, or other's when current
                // has 0.0. The opposite side is sent as 0.
                if (triggerSide == 1) {
                    put(
                        "triggerProfitPrice",
                        if (current.triggerProfitPrice == 0.0) other.triggerProfitPrice else current.triggerProfitPrice
                    )
                    put("triggerLossPrice", 0)
                } else {
                    put("triggerProfitPrice", 0)
                    put(
                        "triggerLossPrice",
                        if (current.triggerLossPrice == 0.0) other.triggerLossPrice else current.triggerLossPrice
                    )
                }
                put("volume", order.volume)
            }
            ApiClient.getCachingService(currentContext()).updateOrder(params)
        } catch (e: Throwable) {
            ExceptionConverter.Companion.convert(context, e).apply {
                LogUtils.logTag("ApiCaller", e.message)
            }
        }
        if (resp.errorCode != 0) {
            handleError(context, resp)
        }
        return resp
    }

    /**
     * Maps error codes to user feedback. UI calls switch to Main because this runs inside the IO
     * block.
     */
    private suspend inline fun handleError(context: Context?, result: HttpResult<Any>) {
        when (result.errorCode) {
            400 -> {
                withContext(Dispatchers.Main) {
                    ToastUtils.showToast("param error")
                }
            }

            500 -> {
                withContext(Dispatchers.Main) {
                    ToastUtils.showToast("server error")
                }
            }

            -1 -> {
                withContext(Dispatchers.Main) {
                    // A null login cache makes size != 0 true, so null counts as non-empty here.
                    if (AppSettings.isFingerprintLogin() && AppPreferences.getLoginCache()?.size != 0) {
                        context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                    } else {
                        context?.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }
            }

            4000 -> {
                // The toast shows only when the stored "networkStatus" is 1, which is also the
                // default when nothing is stored.
                val currentStatus = Hawk.get("networkStatus", 1)
                if (currentStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showToast(result.message)
                    }
                }
            }

            // 4001, 4002 and 504 are only logged and show nothing to the user.
            4001 -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
            }

            4002 -> {
                LogUtils.logError("IO异常")
            }

            504 -> {
                LogUtils.logInfo("断网中，没有网络缓存")
            }

            else -> {
                // Unlisted codes show the server message, or nothing when it is null.
                result.message?.let {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showToast(it)
                    }
                }
            }
        }
    }

}
