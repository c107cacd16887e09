/*
 * Holds the trading account state: the latest Trade2001Bean websocket snapshot, persisted in Hawk,
 * plus in-memory position and fill lists. On first access, init condenses the current user's
 * cached fills into one record per contract and direction. TradeDetailCache and
 * AppPreferences.userId must therefore be ready before this object is first touched.
 */
package com.peltalix.www.app

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.bean.Trade2001Bean
import com.peltalix.www.bean.Trade3001Bean
import com.peltalix.www.bean.Trade3002Bean
import com.peltalix.www.bean.TradeWsDataBean
import com.peltalix.www.utils.GsonUtil
import java.text.DateFormat
import java.text.SimpleDateFormat

/*
交易账户信息，实时更新
 */
object UserTradeCache {
    private const val userTradeWsKey = "user_trade_2001_ws"
    private const val todayEntrustKey = "today_entrust"
    private const val positionDetailKey = "position_detail_list"
    private const val positionAllKey = "position_all_list"
    private const val userTradeDetailKey = "user_trade_detail_list"
    private const val conditionalListKey = "conditional_list"

    var userTradeWsData: TradeWsDataBean<Trade2001Bean>? = null
        get() {
            // The getter ignores the backing field and rebuilds the value from Hawk on every read.
            // The stored object is turned into a JSON tree and parsed back as
            // TradeWsDataBean<Trade2001Bean>.
            val json = Gson().toJsonTree(Hawk.get<Any>(userTradeWsKey))
            val type = WsDataTypeToken().type
            return GsonUtil.getGson().fromJson(json, type)
        }
        set(value) {
            field = value
            Hawk.put(userTradeWsKey, value)
        }

    var positionList: List<Trade3001Bean>? = mutableListOf()        //总持仓
    var tradeDetailList: List<Trade3002Bean>? = null        // 只是保存获取的 成交列表
    val quoteList: MutableList<QuoteBean> by lazy {
        mutableListOf()
    }

    init {
        val list = mutableListOf<Trade3002Bean>()

//将原来的list，进行按合约code进行分组，并计算出多空的成交均价
        val tem = TradeDetailCache.getDetails(AppPreferences.userId)
        // The average price is weighted by volume. For example, 2 lots at 10.0 and 3 at 20.0 give
        // (20 + 60) / 5 = 16.0. Fees and closeProfit are summed, and the latest createTime is
        // kept.
        list.addAll(tem.groupBy { "${it.contractCode}-${it.direction}" }.values.map { values ->
            val totalVolume = values.sumOf { it.volume.toInt() }
            val avgPrice = values.sumOf { it.tradePrice * it.volume.toInt() } / totalVolume
            val totalSystemFee = values.sumOf { it.systemFee }
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val latestCreateTime =
                values.maxByOrNull { format.parse(it.createTime) }?.createTime ?: ""
            val totalCloseProfit = values.sumOf { it.closeProfit }
            val updatedValues =
                values.first().updateValues(totalVolume, avgPrice, totalSystemFee, totalCloseProfit, latestCreateTime)
            updatedValues
        }.toMutableList())
        tradeDetailList = list
    }


    fun reset() {
    }


    //类型转换需要  WsDataType会被编译成泛型，类型转换大概率会出错，故创建子类
    private class WsDataTypeToken : TypeToken<TradeWsDataBean<Trade2001Bean>>()

    /**
     * JvmName gives these functions JVM names distinct from the property's own accessors, so both
     * can exist side by side.
     */
    @JvmName("getPositionListFun") fun getPositionList() = positionList
    @JvmName("setPositionListFun") fun setPositionList(list: List<Trade3001Bean>?) { positionList = list }
    fun loadUserTradeWs() = userTradeWsData
}
