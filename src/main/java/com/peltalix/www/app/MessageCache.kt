/*
 * Keeps messages per user in memory, loaded once from Hawk and written back only by save.
 * addMessage files under the id it is given, while getMessages and remove use the current user.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.MessageBean
import com.peltalix.www.utils.GsonUtil
import java.util.concurrent.ConcurrentHashMap

object MessageCache {

    private const val messageKey = "message_key_cache_"

    private val cache: ConcurrentHashMap<String, MutableList<MessageBean>> by lazy {
        ConcurrentHashMap<String, MutableList<MessageBean>>().also {
            it.putAll(
                GsonUtil.convert<HashMap<String, MutableList<MessageBean>>>(Hawk.get(
                    messageKey,
                    hashMapOf<String, Any>()
                ))
            )
        }
    }

    private fun currentKey(): String {
        val uid = AppPreferences.getUserId()
        return "message_${uid}"
    }

    fun clear() {
        cache.clear()
        Hawk.delete(messageKey)
    }

    /**
     * Returns the live list, or a new empty list that is not kept.
     */
    fun getMessages(): List<MessageBean> {
        return cache[currentKey()] ?: arrayListOf()
    }

    /**
     * Inserts at the front, so adding A then B lists B first. A null message is ignored.
     */
    fun addMessage(key: String, message: MessageBean?) {
        message?.let {
            cache.computeIfAbsent("message_${key}") { arrayListOf() }
                .add(0, it)
        }
    }

    fun remove() {
        cache.remove(currentKey())
    }

    fun save() {
        Hawk.put(messageKey, cache)
    }
}
