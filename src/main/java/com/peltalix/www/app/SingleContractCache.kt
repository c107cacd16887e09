/*
 * Caches contract detail beans by key in a concurrent map that is read from Hawk on first access.
 * Changes live in memory until persist writes the whole map back, and clear drops both copies.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ExchangeBean
import java.util.concurrent.ConcurrentHashMap

/**
 * 合约详情缓存
 * ExchangeBean
 */
object SingleContractCache {
    private const val cacheName = "futures_SingleContract_cache"
    private val cacheMap by lazy {
        ConcurrentHashMap(
            Hawk.get(
                cacheName,
                hashMapOf<String, ExchangeBean>()
            )
        )
    }


    /**
     * 获取合约信息
     */
    fun getExchange(key: String) = cacheMap[key]

    /**
     * 放入全部合约信息
     */
    fun putAllExchanges(map: Map<String, ExchangeBean>) = cacheMap.putAll(map)

    /**
     * 刪除合约信息
     */
    fun removeExchange(key: String) {
        cacheMap.remove(key)
    }

    /**
     * 清空合约信息
     */
    fun clear() {
        cacheMap.clear()
        Hawk.delete(cacheName)
    }

    /**
     * 持久化合约信息
     */
    fun persist() {
        Hawk.put(cacheName, cacheMap)
    }

    /**
     * 放入合约信息
     */
    fun putExchange(key: String, exchangeBean: ExchangeBean?) {
        // A null bean is skipped, so the old entry stays.
        exchangeBean ?: return
        cacheMap[key] = exchangeBean
    }
}
