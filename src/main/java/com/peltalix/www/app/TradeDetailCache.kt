/*
 * Caches Trade3002Bean fill records per user in memory, loaded once from a single Hawk entry and
 * persisted only by save. getDetails reads the list for the current AppPreferences.userId, and
 * putDetail writes under the key it is given. removeCurrent and clear act on memory, and only
 * clear also deletes the Hawk entry.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.Trade3002Bean
import com.peltalix.www.utils.GsonUtil
import java.util.concurrent.ConcurrentHashMap

object TradeDetailCache {
    // HawkKey常量
    private const val cacheKeyPrefix = "trade_detail_key_cache_"
    // 缓存Map
    private val cache: ConcurrentHashMap<String, MutableList<Trade3002Bean>> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ConcurrentHashMap(GsonUtil.convert<HashMap<String, MutableList<Trade3002Bean>>>(Hawk.get(cacheKeyPrefix, HashMap<String, Any>())))
    }

    private fun getUserKey() = "trade_detail_" + AppPreferences.userId

    fun getDetails(key:String): MutableList<Trade3002Bean> {

        // Returns the cached list itself, so UserTradeCache's grouping reads live data; an absent
        // entry gives a new list that is not stored.
        return cache[getUserKey()] ?: mutableListOf()
    }

    fun putDetail(key:String,bean: Trade3002Bean?) {
        bean?.let {
            val details = cache.computeIfAbsent("trade_detail_$key") { mutableListOf() }            // 这里用synchronized 解决线程安全问题  避免重复插入 同一个code的数据
            synchronized(details) {
                // A matching tradeCode replaces the old record in its slot, and a new code is
                // inserted first, keeping the newest at the head.
                val index = details.indexOfFirst { k -> k.tradeCode == bean.tradeCode }
                if (index != -1) {
                    details[index] = bean
                } else {
                    details.add(0, bean)
                }
            }
        }
    }

    fun save() {
        Hawk.put(cacheKeyPrefix, cache)
    }

    fun removeCurrent() {
        cache.remove(getUserKey())
    }

    fun clear() {
        cache.clear()
        Hawk.delete(cacheKeyPrefix)
    }


}
