/*
 * Holds the latest market quote for each key in a concurrent map that is loaded from Hawk the
 * first time it is used. Updates stay in memory until persist saves the map; get and put are short
 * aliases.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.MarketWsDataBean
import java.util.concurrent.ConcurrentHashMap

/**
 * 行情缓存
 * MarketWsDataBean
 */
object QuoteCache {
    private const val cacheName = "futures_quote_cache"
    /**
     * Lazy, so Hawk must be initialized before the first access.
     */
    private val cacheMap by lazy { ConcurrentHashMap(Hawk.get(cacheName, hashMapOf<String, MarketWsDataBean>())) }

    /**
     * 获取行情
     */
    fun getQuote(key: String) = cacheMap[key]

    /**
     * 放入全部行情
     */
    fun putAllQuotes(map: Map<String, MarketWsDataBean>) = cacheMap.putAll(map)

    /**
     * 刪除行情
     */
    fun removeQuote(key: String) {
        cacheMap.remove(key)
    }

    /**
     * 清空行情
     */
    fun clear() {
        cacheMap.clear()
        Hawk.delete(cacheName)
    }

    /**
     * 持久化行情
     */
    fun persist() {
        Hawk.put(cacheName, cacheMap)
    }

    /**
     * 放入行情
     */
    fun putQuote(key: String, marketWsDataBean: MarketWsDataBean?) {
        // A null quote is ignored, keeping the previous value rather than removing it.
        marketWsDataBean ?: return
        cacheMap[key] = marketWsDataBean
    }

    fun get(key: String) = getQuote(key)
    fun put(key: String, marketWsDataBean: MarketWsDataBean?) = putQuote(key, marketWsDataBean)
}
