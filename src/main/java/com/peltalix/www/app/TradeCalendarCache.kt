/*
 * Holds trade-calendar lists by key in memory, loaded once from one Hawk entry. putAll persists at
 * once, while put and remove need a later save.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.TradeCalendarBean
import com.peltalix.www.utils.GsonUtil
import java.util.concurrent.ConcurrentHashMap

object TradeCalendarCache {
    // HawkKey常量
    private const val tradeCalendarKey = "trade_calendar_map_key"

    // 缓存Map
    private val cache: ConcurrentHashMap<String, List<TradeCalendarBean>> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ConcurrentHashMap(GsonUtil.convert<HashMap<String, List<TradeCalendarBean>>>(Hawk.get(tradeCalendarKey, HashMap<String, Any>())))
    }

    fun getCalendar(key: String): List<TradeCalendarBean> {
        // A missing key yields a new empty list that is not stored.
        return cache[key] ?: mutableListOf()
    }

    fun putAll(map: Map<String, List<TradeCalendarBean>>) {
        cache.putAll(map)
        save()
    }

    fun put(key: String, list: List<TradeCalendarBean>?) {
        // A null list is stored as an empty one, so getCalendar never returns null for this key.
        cache.put(key, list ?: mutableListOf())
    }

    fun remove(key: String) {
        cache.remove(key)
    }

    fun save() {
        Hawk.put(tradeCalendarKey, cache)
    }

    fun clear() {
        cache.clear()
        Hawk.delete(tradeCalendarKey)
    }
}
