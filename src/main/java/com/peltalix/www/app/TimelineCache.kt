/*
 * Keeps time-line entries in a thread-safe map loaded from one Hawk key on first access; changes
 * stay in memory until persist() writes the whole map back.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.TimeKEntity
import java.util.concurrent.ConcurrentHashMap

object TimelineCache {
    private const val TIMELINE_KEY_PREFIX = "timeline_map_key_with_node_"

    private val lazyMap = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ConcurrentHashMap(Hawk.get(TIMELINE_KEY_PREFIX, HashMap<String, TimeKEntity>()))
    }
    val map: ConcurrentHashMap<String, TimeKEntity> by lazyMap

    fun clearAll() {
        map.clear()
        Hawk.delete(TIMELINE_KEY_PREFIX)
    }

    /**
     * A miss returns a new empty entry without storing it.
     */
    fun getEntry(key: String): TimeKEntity {
        return map[key] ?: TimeKEntity("", listOf())
    }


    fun putAll(map: Map<String, TimeKEntity>) {
        this.map.putAll(map)
    }

    /**
     * Uses a substring match; ConcurrentHashMap iterators allow removal during the loop.
     */
    fun removeMatching(key: String) {
        for (entry in map.entries) {
            if (entry.key.contains(key)) {
                map.remove(entry.key)
            }
        }
    }

    fun persist() {
        Hawk.put(TIMELINE_KEY_PREFIX, map)
    }

    fun put(key: String, obj: TimeKEntity) {
        map.put(key, obj)
    }
}
