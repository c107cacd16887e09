/*
 * Keeps per-user Trade3000Bean lists in memory, loaded once from Hawk and written back only by
 * save. Keys are "today_entrust_" plus a user id: reads use the current AppPreferences.userId,
 * writes use the key the caller passes.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.Trade3000Bean
import com.peltalix.www.utils.GsonUtil
import java.util.concurrent.ConcurrentHashMap

object TodayEntrustCache {
    // HawkKey常量
    private const val cacheKeyPrefix = "today_entrust_key_cache_"
    // 缓存Map
    private val cache: ConcurrentHashMap<String, MutableList<Trade3000Bean>> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Loaded on first access from the single Hawk entry, empty if absent, and converted into
        // typed lists by GsonUtil.
        ConcurrentHashMap(GsonUtil.convert<HashMap<String, MutableList<Trade3000Bean>>>(Hawk.get(cacheKeyPrefix, HashMap<String, Any>())))
    }

    private fun getUserKey() = "today_entrust_" + AppPreferences.userId

    fun getEntrusts(key: String): MutableList<Trade3000Bean> {

        // Returns the live cached list; a missing entry gives a fresh list that is never stored.
        return cache[getUserKey()] ?: mutableListOf()
    }

    fun putEntrust(key: String, bean: Trade3000Bean?) {
        bean?.let {
            val entrusts = cache.computeIfAbsent("today_entrust_$key") { mutableListOf() }            // 这里用synchronized 解决线程安全问题  避免重复插入 同一个code的数据
            synchronized(entrusts) {
                // A bean with the same delegateCode replaces the old one in place; otherwise it
                // goes to the head. For example, [A1, B2] plus C2 gives [A1, C2], then D3 gives
                // [D3, A1, C2].
                val index = entrusts.indexOfFirst { k -> k.delegateCode == bean.delegateCode }
                if (index != -1) {
                    entrusts[index] = bean
                } else {
                    entrusts.add(0, bean)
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

    fun getList(): MutableList<Trade3000Bean> = getEntrusts(AppPreferences.userId)
}
