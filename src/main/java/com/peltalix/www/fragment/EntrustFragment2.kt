/*
 * Lists today's open entrusts for the current user and lets one be cancelled. Rows come from
 * TodayEntrustCache, filtered to states 1, 2, 4, 9 and 10, loaded in initData and reloaded on
 * Trade3000WsEvent messages. Tapping a row's K0 child records its position and delegate id and
 * opens the confirm dialog. Confirming runs CancelOrderListener, which dismisses the dialog and
 * calls cancelOrder to send the request over the trade web socket.
 */
package com.peltalix.www.fragment

import base.BaseBindingFragment
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.R
import com.peltalix.www.adapter.EntrustLoadAdapter
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.TodayEntrustCache
import com.peltalix.www.databinding.PositionRvBinding
import com.peltalix.www.event.Trade3000WsEvent
import com.peltalix.www.popwindow.DefaultPopWindow
import com.peltalix.www.webSocket.TradeWebSocketClient
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EntrustFragment2(private val layoutId: Int = R.layout.h0) :
    BaseBindingFragment<PositionRvBinding>() {
    /**
     * Built on first use, so mContext must be set by then; confirm is wired to
     * CancelOrderListener, which calls back into cancelOrder.
     */
    private val popWindow by lazy {
        DefaultPopWindow(mContext).apply {
            this.setButtonText(getString(R.string.l), getString(R.string.D))
            this.setConfirmListener(CancelOrderListener(this, this@EntrustFragment2))
        }
    }
    private val adapter by lazy {
        EntrustLoadAdapter(null).apply {
            addChildClickViewIds(R.id.K0)
            // Tapping a row flips its isSelect and clears every other row, so at most one row is
            // selected; e.g. tapping row 2 while row 0 is selected leaves only row 2 selected, and
            // tapping row 2 again leaves none.
            setOnItemClickListener { _, _, position ->
                for (i in 0..<data.size) {
                    if (i == position) {
                        data[position].isSelect = !data[position].isSelect
                    } else {
                        data[i].isSelect = false
                    }
                }
                notifyDataSetChanged()
            }
            // Saves both the index and the delegate id so that cancelOrder can later check the row
            // has not moved or vanished while the dialog was open.
            setOnItemChildClickListener { adapter, view, i ->
                selectedPosition = i
                selectedDelegateId = getItem(i).delegateId
                popWindow.setContent("", "确定撤单吗？")
                popWindow.showPopupWindow()
            }
        }
    }
    private var selectedPosition = 1
    private var selectedDelegateId = ""

    internal fun cancelOrder() {
        val params = JSONObject()
        val list = JSONArray()
        // If the list shrank or the row at the saved index now holds another entrust, the dialog
        // is closed and no request goes out, so a reload between tap and confirm cannot cancel a
        // different order.
        if (adapter.data.size <= selectedPosition || adapter.data[selectedPosition].delegateId != selectedDelegateId) {
            popWindow.dismiss()
        } else {
            // The request carries the single chosen id under delegateIdList, sent as message 2501
            // with "6" as the third argument.
            list[0] = selectedDelegateId
            params.put("delegateIdList", list)
            TradeWebSocketClient.Subscriber.getInstance().send("2501", params, "6")
        }

    }

    override fun getLayoutId(): Int = layoutId

    override fun onStatusChanged(newState: Int) {}
    override fun initView() {
        binding.positionRv.setAdapter(this.adapter)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initData() {
        val trade3000s = TodayEntrustCache.getEntrusts(AppPreferences.userId).filter {
            it.state == 1 ||
                    it.state == 2 ||
                    it.state == 4 ||
                    it.state == 9 ||
                    it.state == 10
        }
        trade3000s.forEach {
            it.isSelect = false
        }
        adapter.setList(trade3000s)
    }


    /**
     * Runs on the main thread, so the adapter can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3000(event: Trade3000WsEvent?) {
        // Null events and events without a webSocketBean are ignored.
        if (event?.webSocketBean != null) {
            if (event.webSocketBean.serialNum.isEmpty()) {
                var trade3000s = TodayEntrustCache.getEntrusts(AppPreferences.userId).filter {
                    it.state == 1 ||
                            it.state == 2 ||
                            it.state == 4 ||
                            it.state == 9 ||
                            it.state == 10
                }
                trade3000s.forEach {
                    it.isSelect = false
                }
                adapter.setList(trade3000s)
            } else {
                if (event.webSocketBean.bLast) {
                    var trade3000s = TodayEntrustCache.getEntrusts(AppPreferences.userId).filter {
                        it.state == 1 ||
                                it.state == 2 ||
                                it.state == 4 ||
                                it.state == 9 ||
                                it.state == 10
                    }
                    // 一次性加载的数据直接执行，多次的等加载完毕后执行
                    trade3000s.forEach {
                        // Selection is cleared on every reload because row indexes may shift.
                        it.isSelect = false
                    }
                    adapter.setList(trade3000s)
                }
            }
        }
    }
}
