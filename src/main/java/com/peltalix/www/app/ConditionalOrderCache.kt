/*
 * Keeps conditional orders per user in memory, loaded once from Hawk and written back only by
 * save. Lists live under "3003_" plus a user id. upsertOrder takes that id from the caller, while
 * the readers use the current user's id.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.utils.GsonUtil
import java.util.concurrent.ConcurrentHashMap

object ConditionalOrderCache {

    private const val conditionalKey = "conditional_key_cache_"

    private val cache: ConcurrentHashMap<String, MutableList<Trade3003Bean>> by lazy {
        ConcurrentHashMap<String, MutableList<Trade3003Bean>>().also {
            it.putAll(
                GsonUtil.convert<HashMap<String, MutableList<Trade3003Bean>>>(Hawk.get(
                    conditionalKey,
                    hashMapOf<String, Any>()
                ))
            )
        }
    }

    private fun currentKey(): String {
        val uid = AppPreferences.getUserId()
        return "3003_${uid}"
    }

    fun clear() {
        cache.clear()
        Hawk.delete(conditionalKey)
    }

    /**
     * Returns the stored list itself, so edits reach the cache. With no entry, it returns a new
     * empty list that is not kept.
     */
    fun getOrders(): MutableList<Trade3003Bean> {
        return cache[currentKey()] ?: arrayListOf()
    }

    /**
     * Replaces the first order with the same orderId, and otherwise appends.
     */
    fun upsertOrder(key: String, order: Trade3003Bean?) {
        order?.let {
            val list = cache.computeIfAbsent("3003_${key}") { arrayListOf() }
            val index = list.indexOfFirst { o -> o.orderId == order.orderId }
            if (index != -1) {
                list[index] = order
            } else {
                list.add(order)
            }
        }
    }

    /**
     * Changes memory only, so save must follow for storage to change.
     */
    fun remove() {
        val key = currentKey()
        cache.remove(key)
    }

    fun save() {
        Hawk.put(conditionalKey, cache)
    }

    val orders: MutableList<Trade3003Bean> @JvmName("ordersProperty") get() = getOrders()

    /** Drops one order of the current user from memory. */
    fun removeOrder(orderId: String?) {
        getOrders().removeIf { it.orderId == orderId }
    }
}
