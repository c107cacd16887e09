/*
 * Keeps warnings in a thread-safe in-memory map keyed "<userId>_<warnId>", loaded once from Hawk
 * on first use and written back only when save is called. put and remove use the current user id
 * from AppPreferences, while getList filters by a given id.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.AppPreferences.getUserId
import com.peltalix.www.bean.WarningBean
import java.util.concurrent.ConcurrentHashMap

object WarningCache
{
    private val warningKey = "warning_key_cache_"

    private val cacheLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ConcurrentHashMap(
                Hawk.get(warningKey, HashMap<String, WarningBean>())
        )
    }

    private
    val cache by cacheLazy


    fun put(key: String, warningBean: WarningBean?)
    {
        // A null bean is ignored rather than stored.
        warningBean?.also {
            cache[getUserId()+"_"+key] = it
        }
    }

    // The given user's entries: keys are "<userId>_<warnId>" (see put).
    fun findByKeyContaining(key: String): List<WarningBean> = getList(key)



    fun remove(warnId: String)
    {
        cache.remove(getUserId()+"_"+warnId)
    }

    // Drops every user's entries, both in memory and in Hawk.
    fun clear()
    {
        cache.clear()
        Hawk.delete(warningKey)
    }

    fun save()
    {
        Hawk.put(warningKey, cache)
    }

    // User "7" matches "7_a" but not "70_a", because the underscore is part of the prefix.
    fun getList(userId: String): List<WarningBean> = cache.filterKeys { it.startsWith(userId + "_") }.map { it.value }
    fun removeWarning(warnId: String) = remove(warnId)
}
