/*
 * Keeps each user's open positions in a concurrent map of lists, loaded once from Hawk and written
 * back only when persist is called. Reads use the current user id, while updatePosition takes the
 * id as a parameter and merges one position into that user's list. removeCurrent and updates
 * change memory only, so persist must follow for them to last; clear empties both memory and
 * storage.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.Trade3001Bean
import com.peltalix.www.utils.GsonUtil
import java.util.concurrent.ConcurrentHashMap

/**
 * 持仓缓存
 */
object PositionCache {
    private const val keyPrefix = "position_key_cache_"
    /**
     * Loaded lazily on first use, so Hawk must be set up before then; the stored map goes through
     * GsonUtil.convert to get typed lists back.
     */
    private val cacheMap by lazy {
        ConcurrentHashMap(
            GsonUtil.convert<HashMap<String, MutableList<Trade3001Bean>>>(Hawk.get(
                keyPrefix,
                hashMapOf<String, Any>()
            ))
        )
    }

    private fun currentKey(): String = "position_${AppPreferences.userId}"

    /**
     * 持仓
     * 返回当前持仓
     */
    fun getPositions(): MutableList<Trade3001Bean> = cacheMap[currentKey()] ?: mutableListOf()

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
     * 列表中有持仓为 0 的项时先移除该项
     * 如果持仓id相同就覆盖之前的数据，新数据持仓为 0 则移除
     * 新的持仓放到首位
     */
    fun updatePosition(key: String, bean: Trade3001Bean?) {
        bean ?: return
        // Uses the same key shape as currentKey, so passing the user id reaches the list that
        // getPositions reads; computeIfAbsent creates the entry atomically.
        val list = cacheMap.computeIfAbsent("position_$key") { mutableListOf() }
        synchronized(list) {
            // Only the first zero-volume entry is dropped per call. Example: [A vol 0, B id 7 vol
            // 2] plus id 7 vol 0 removes A, then B, leaving an empty list.
            var index = list.indexOfFirst { it.volume.toDouble() == 0.0 }
            if (index != -1) {
                list.removeAt(index)
            }
            index = list.indexOfFirst { it.positionId == bean.positionId }
            if (index != -1) {
                if (bean.volume.toDouble() == 0.0) {
                    list.removeAt(index)
                } else {
                    list[index] = bean
                }
            } else {
                list.add(0, bean)
            }
        }
    }

    /**
     * The JvmName keeps this getter from clashing with the getPositions() function on the JVM.
     */
    val positions: MutableList<Trade3001Bean> @JvmName("positionsProperty") get() = getPositions()
    fun getList(): MutableList<Trade3001Bean> = getPositions()
}
