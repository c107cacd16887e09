/*
 * Tracks each user's take-profit and stop-loss orders as lists in a concurrent map restored from
 * Hawk on first use. updateOrder applies one order event by its state, replacing, removing or
 * adding to that user's list. Reads go through the current user id, and nothing is saved until
 * persist runs.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.utils.GsonUtil
import java.util.concurrent.ConcurrentHashMap

/**
 * 止盈止损·委托订单缓存
 *
 */
object StopProfitLossCache {
    private const val keyPrefix = "stop_profit_loss_key_cache_"
    private val cacheMap by lazy {
        // GsonUtil.convert turns the stored map back into typed order lists.
        ConcurrentHashMap(
            GsonUtil.convert<HashMap<String, MutableList<Trade3004Bean>>>(Hawk.get(
                keyPrefix,
                hashMapOf<String, Any>()
            ))
        )
    }

    private fun currentKey(): String = "stop_profit_loss_${AppPreferences.userId}"

    /**
     * 委托订单
     * 返回当前委托订单
     */
    fun getOrders(): MutableList<Trade3004Bean> = cacheMap[currentKey()] ?: mutableListOf()

    /**
     * 删除当前
     */
    fun removeCurrent() {
        cacheMap.remove(currentKey())
    }

    /**
     * 清空缓存
     */
    fun clear() {
        cacheMap.clear()
        Hawk.delete(keyPrefix)
    }


    /**
     * 持久化
     */
    fun persist() {
        Hawk.put(keyPrefix, cacheMap)
    }


    /**
     * 更新缓存
     *
     * 如果委托订单orderId相同就覆盖之前的数据
     * 如果收到的状态为 3 或 4，那么从列表中清除
     */
    fun updateOrder(key: String, bean: Trade3004Bean?) {
        bean ?: return
        // The key is formed like currentKey, so passing the user id updates the list getOrders
        // reads.
        val list = cacheMap.computeIfAbsent("stop_profit_loss_$key") { mutableListOf() }
        // With nothing to remove, a state-3 event stops here; state 4 reaches the same result
        // through the checks below.
        if (list.isEmpty() && bean.state == 3) {
            return
        }
        // index1 can only match for states 0 to 2, and index2 only for states 3 and 4, so at most
        // one of them is set.
        val index1 = list.indexOfFirst {
            it.orderId == bean.orderId && (bean.state == 0 || bean.state == 1 || bean.state == 2)
        }
        val index2 = list.indexOfFirst {
            it.orderId == bean.orderId && (bean.state == 3 || bean.state == 4)
        }
        // Example: with order 9 in the list, a state-4 event for 9 removes it, while a state-1
        // event replaces it in place.
        if (index2 != -1) {
            list.removeAt(index2)
        } else {
            if (index1 != -1) {
                list[index1] = bean
            } else if (bean.state != 3 && bean.state != 4) {
                list.add(0, bean)
            }
        }
    }

    /**
     * JvmName avoids a JVM signature clash with getOrders().
     */
    val orders: MutableList<Trade3004Bean> @JvmName("ordersProperty") get() = getOrders()
    fun getList(): MutableList<Trade3004Bean> = getOrders()
}
