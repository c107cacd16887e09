/*
 * Shows the current user's cached entrust orders for today in a list and lets the user cancel one
 * over the trade web socket. The list is loaded from TodayEntrustCache in initData, and it is
 * reloaded when a Trade3000WsEvent marks a complete update; each load clears every selection.
 * Tapping a row toggles its selection. Tapping its undo button records the row position and order
 * id and opens a confirm dialog. Confirming sends the cancel request only if the row at that
 * position still holds the same id.
 */
package com.peltalix.www.fragment

import android.annotation.SuppressLint
import base.BaseBindingFragment
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.R
import com.peltalix.www.adapter.EntrustAdapter
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.TodayEntrustCache
import com.peltalix.www.databinding.PositionRvBinding
import com.peltalix.www.event.Trade3000WsEvent
import com.peltalix.www.popwindow.DefaultPopWindow
import com.peltalix.www.utils.ToastUtils
import com.peltalix.www.webSocket.TradeWebSocketClient
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("NotifyDataSetChanged")
class EntrustFragment(private val layoutRes: Int = R.layout.fragment_entrust) :
    BaseBindingFragment<PositionRvBinding>() {

    /**
     * Built once, on first use; both buttons dismiss the dialog, and only confirm goes on to
     * sendCancelRequest.
     */
    private val cancelDialog : DefaultPopWindow by lazy {
        val cancelDialog = DefaultPopWindow(mContext)
        cancelDialog.setButtonTexts(getString(R.string.dialog_cancel), getString(R.string.dialog_confirm))
        cancelDialog.setConfirmListener(object : DefaultPopWindow.CancelConfirmListener {
            override fun cancel() {
                cancelDialog.dismiss()
            }
            override fun confirm() {
                cancelDialog.dismiss()
                sendCancelRequest()
            }
        })
        cancelDialog
    }

    // 删除的委托单号
    private var delegateId = ""
    // 当前选中项
    private var selectedPosition = 1

    /**
     * Both handlers read adapterHolder.data at click time, so they see whatever list setList last
     * installed, and they act only on states 1, 2, 4, 9 and 10.
     */
    private val adapterHolder: EntrustAdapter by lazy {
        EntrustAdapter(null).also { adapter ->
            adapter.addChildClickViewIds(R.id.undo_tv)
            adapter.setOnItemClickListener { _, _, position ->
                val mList = adapterHolder.data
                val state = adapterHolder.data[position].state
                // A tap on such a row flips its selection and clears all others, so at most one
                // row stays selected; tapping the selected row again leaves none selected.
                if (state == 1 || state == 2 || state == 4 || state == 9 || state == 10) {
                    mList.indices.forEach { index ->
                        if(index == position){
                            mList[position].isSelect = !mList[position].isSelect
                        }else{
                            mList[index].isSelect = false
                        }
                    }
                    adapterHolder.notifyDataSetChanged()
                }
            }
            // selectedPosition is stored even for rows that cannot be cancelled; sendCancelRequest
            // later checks it against delegateId.
            adapter.setOnItemChildClickListener { _, _, position ->
                selectedPosition = position
                val state = adapterHolder.data[position].state
                if (state == 1 || state == 2 || state == 4 || state == 9 || state == 10) {
                    //获取删除的当前委托单号
                    delegateId = adapterHolder.getItem(position).delegateId
                    cancelDialog.setContent("", "确定撤单吗？")
                    cancelDialog.show()
                } else {
                    ToastUtils.showToast("该状态下的委托单无法进行撤单")
                }
            }

        }
    }

    /**
     * 发送删除委托单的请求
     */
    private fun sendCancelRequest() {
        val requestParams = JSONObject()
        val jsonArray = JSONArray()
        // If the list emptied or shifted while the dialog was open, the row at selectedPosition no
        // longer holds the chosen delegateId, and no request is sent.
        if (adapterHolder.data.isEmpty() || adapterHolder.data.getOrNull(selectedPosition)?.delegateId != delegateId) {
            cancelDialog.dismiss()
        } else {
            jsonArray.set(0, delegateId)
            requestParams.put("delegateIdList", jsonArray)
            // 发送删除委托单的请求
            TradeWebSocketClient.getInstance().send("2501", requestParams, "6")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3000(trade3000WsEvent: Trade3000WsEvent?) {
        trade3000WsEvent?.let {
            val webSocketBean = trade3000WsEvent.webSocketBean
            if (null != webSocketBean) {
                // An empty serialNum reloads at once; otherwise the reload waits for the part with
                // bLast set, so a multi-part update refreshes the list only once, always from the
                // cache rather than from the event.
                if (webSocketBean.serialNum.isEmpty()) {
                    val list = TodayEntrustCache.getEntrusts(AppPreferences.userId)
                    list.forEach { bean ->
                        bean.isSelect = false
                    }
                    adapterHolder.setList(list)
                } else {
                    if (webSocketBean.bLast) {
                        val list = TodayEntrustCache.getEntrusts(AppPreferences.userId)
                        list.forEach { bean ->
                            bean.isSelect = false
                        }
                        adapterHolder.setList(list)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLayoutId(): Int = layoutRes

    override fun initData() {
        val list = TodayEntrustCache.getEntrusts(AppPreferences.userId)
        list.forEach { bean ->
            bean.isSelect = false
        }
        adapterHolder.setList(list)
    }

    override fun initView() {
        // Attaching the adapter creates it here if initData has not already done so.
        binding.positionRv.setAdapter(adapterHolder)
    }

    override fun onStatusChanged(status: Int) {
    }
}
