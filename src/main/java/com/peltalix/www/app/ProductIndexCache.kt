/*
 * Maps contract keys to trading-control beans in a concurrent map that is restored from Hawk on
 * first access. Writes stay in memory until persist stores the whole map under cacheName.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ProductIndexBean
import java.util.concurrent.ConcurrentHashMap

/**
 * 合约对应的交易控制信息
 * ProductIndexBean
 */
object ProductIndexCache {
    private const val cacheName = "futures_product_index_cache"
    private val cacheMap by lazy {
        ConcurrentHashMap(
            Hawk.get(
                cacheName,
                hashMapOf<String, ProductIndexBean>()
            )
        )
    }

    /**
     * 获取合约交易描述信息
     * 不存在时返回默认值
     */
    fun getProductIndex(key: String) =
        cacheMap[key] ?: ProductIndexBean(20, 1, 0, 0, false)

    /**
     * 放入全部合约交易信息
     */
    fun putAllProductIndexes(map: Map<String, ProductIndexBean>) = cacheMap.putAll(map)

    /**
     * 刪除合约交易信息
     */
    fun removeProductIndex(key: String) {
        cacheMap.remove(key)
    }

    /**
     * 清空缓存
     */
    fun clear() {
        cacheMap.clear()
        Hawk.delete(cacheName)
    }

    /**
     * 持久化
     */
    fun persist() {
        Hawk.put(cacheName, cacheMap)
    }

    /**
     * 放入合约交易信息
     */
    fun putProductIndex(key: String, bean: ProductIndexBean?) {
        // A null bean leaves any existing entry unchanged.
        bean ?: return
        cacheMap[key] = bean
    }

    /**
     * Delegates to persist.
     */
    fun persistProductIndexCache() = persist()
}
