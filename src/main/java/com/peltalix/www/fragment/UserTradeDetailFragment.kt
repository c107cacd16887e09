/*
 * Builds the user's trade-detail list from TradeDetailCache for the current user in one of two
 * modes chosen by positionType. Type 0 shows every record as it is; any other type merges records
 * that share contract, direction and open/offset name into one row each. Both modes append a
 * summary row holding total volume, fee and profit plus the row count, then push the result into
 * the adapter. setPositionType, loadData and the 3002 event handler all set the matching header
 * texts and rerun the loader for the mode; all of them touch binding, so they need the view to
 * exist.
 */
package com.peltalix.www.fragment

import android.annotation.SuppressLint
import base.BaseBindingFragment
import com.peltalix.www.R
import com.peltalix.www.adapter.UserTradeDetailAdapter
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.TradeDetailCache
import com.peltalix.www.app.UserTradeCache
import com.peltalix.www.bean.Trade3002Bean
import com.peltalix.www.databinding.PositionRvBinding
import com.peltalix.www.event.Trade3002WsEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.text.SimpleDateFormat

class UserTradeDetailFragment(private val layoutId: Int = R.layout.h0) : BaseBindingFragment<PositionRvBinding>() {

    private var positionType = 0


    private val adapter: UserTradeDetailAdapter by lazy { UserTradeDetailAdapter(null) }



    @SuppressLint("SimpleDateFormat")
    private fun loadGroupedRecords() {
        val records = TradeDetailCache.getDetails(AppPreferences.userId)
        // 1. 分组
        val grouped = records.groupBy { "${it.contractCode}-${it.direction}-${it.openOffsetName}" }
        // 2. 聚合
        val aggregated = grouped.values.map { list ->
            val totalVolume = list.sumOf { it.volume.toInt() }
            // Cash is summed in BigDecimal, with the price going through its string form. For
            // example, price 10 × volume 2 plus price 13 × volume 1 gives 33, and with a total
            // volume of 3 the average is 11.0.
            var totalCash: BigDecimal = 0.toBigDecimal()
            for (item in list) {
                val itemTradePrice = BigDecimal(item.tradePrice.toString())
                val itemVolume = BigDecimal(item.volume)
                totalCash += itemTradePrice * itemVolume
            }
            val avgPrice = totalCash.toDouble() / totalVolume
            val totalFee = list.sumOf { it.systemFee }
            val totalProfit = list.sumOf { it.closeProfit }
            // The newest record is picked by parsing createTime with this pattern; a time in any
            // other format throws ParseException.
            val newestBean = list.maxByOrNull {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(it.createTime)
            }
            val newestTime = newestBean?.createTime ?: ""
            // The group's first record is given the merged values through updateValues, and its
            // result becomes the group's row.
            list.first().updateValues(totalVolume, avgPrice, totalFee, totalProfit, newestTime)
        }.toMutableList()
        // 3. 保存

        UserTradeCache.tradeDetailList = aggregated
        // Working on a copy lets the summary row be appended without adding it to the cached
        // tradeDetailList.
        val data = UserTradeCache.tradeDetailList?.toMutableList()
        // 4. 计算总计
        data?.let {
            val totalVolume = it.sumOf { item -> item.volume.toInt() }
            val totalFee = it.sumOf { item -> item.systemFee }
            val totalProfit = it.sumOf { item -> item.closeProfit }
            val summaryBean= AppPreferences.userInfo
                ?.userId?.let { it1 -> Trade3002Bean(it1, "") }
            summaryBean?.volume = totalVolume.toString()
            summaryBean?.systemFee=totalFee
            summaryBean?.closeProfit=totalProfit
            summaryBean?.contractName=getString(R.string.t0)+"("+it.size.toString()+")"
            // The summary row needs a user id from userInfo; without one the !! throws.
            it.add(summaryBean!!)
            adapter.setList(it)
        }
    }

    private fun loadUserSummary() {
        val data= TradeDetailCache.getDetails(AppPreferences.userId)
        val totalVolume=data.sumOf { it.volume.toInt() }
        val totalFee = data.sumOf { item -> item.systemFee }
        val totalProfit = data.sumOf { it.closeProfit }
        val summaryBean= AppPreferences.userInfo
            ?.userId?.let { it1 -> Trade3002Bean(it1, "") }
        summaryBean?.volume = totalVolume.toString()
        summaryBean?.systemFee=totalFee
        summaryBean?.closeProfit=totalProfit
        summaryBean?.contractName=getString(R.string.t0)+"("+data.size.toString()+")"
        data.add(summaryBean!!)
        adapter.setList(data)
        // Removing the appended summary row leaves the list from getDetails holding trade records
        // only.
        data.removeAt(data.size-1)
    }


    fun setPositionType(type: Int) {
        positionType = type
        if (type==0){
            binding.positionRv.setText(getString(R.string.x),getString(R.string.B))
            loadUserSummary()
        }else{
            binding.positionRv.setText(getString(R.string.y),getString(R.string.K3))
            loadGroupedRecords()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3002(messageEvent: Trade3002WsEvent?) {
        messageEvent?.webSocketBean?.let {
            // Messages with an empty serialNum reload at once. Within a serial batch only the
            // message flagged bLast triggers a reload, so the earlier parts of the batch are
            // ignored.
            if (it.serialNum.isEmpty()){
                if (positionType==0){
                    binding.positionRv.setText(getString(R.string.x),getString(R.string.B))
                    loadUserSummary()
                }else{
                    binding.positionRv.setText(getString(R.string.y),getString(R.string.K3))
                    loadGroupedRecords()
                }
            }else{
                if (it.bLast){
                    if (positionType==0){
                        binding.positionRv.setText(getString(R.string.x),getString(R.string.B))
                        loadUserSummary()
                    }else{
                        binding.positionRv.setText(getString(R.string.y),getString(R.string.K3))
                        loadGroupedRecords()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLayoutId(): Int = layoutId

    override fun loadData() {
        if (positionType==0){
            binding.positionRv.setText(getString(R.string.x),getString(R.string.B))
            loadUserSummary()
        }else{
            binding.positionRv.setText(getString(R.string.y),getString(R.string.K3))
            loadGroupedRecords()
        }
    }

    override fun initView() {
        binding.positionRv.setAdapter(adapter)
    }

    override fun onStatusChanged(status: Int) = Unit
}
