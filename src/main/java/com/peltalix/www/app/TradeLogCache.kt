/*
 * Builds per-login trade logs in memory, grouping TradeLogBean entries by date, and persists the
 * whole map to one Hawk entry only when save runs. Keys are "trade_log_" plus a login name; getLog
 * and removeCurrent use AppPreferences.loginName, and addLog uses the name passed in. The stored
 * map is read back with Hawk.get directly, without GsonUtil.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.TradeLogBean
import java.util.concurrent.ConcurrentHashMap

object TradeLogCache {

    // HawkKey常量
    private const val cacheKeyPrefix = "trade_log_key_cache_"
    // 缓存Map
    private val cache: ConcurrentHashMap<String, TradeLogBean> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ConcurrentHashMap(Hawk.get(cacheKeyPrefix, HashMap()))
    }

    private fun getUserKey() = "trade_log_" + AppPreferences.loginName

    fun getLog(key:String): TradeLogBean? {
        return cache[getUserKey()]
    }


    fun addLog(loginName:String,bean: TradeLogBean?){
        bean?.let {

            // For an existing log, the bean's logBean is appended to the DateBean with an equal
            // date, or else a new DateBean is added holding just that entry. For example, dates
            // [d1] plus an entry for d2 gives [d1, d2].
            val tradeLog = cache["trade_log_$loginName"]
            tradeLog?.let {
                var tradeDate: TradeLogBean.DateBean? = null
                for (k in tradeLog.dateList) {
                    if (k.date == bean.date) {
                        tradeDate = k
                        break
                    }
                }
                if (tradeDate != null) {
                    tradeDate.data.add(bean.logBean)
                    cache["trade_log_$loginName"] = tradeLog
                } else {
                    val list = mutableListOf<TradeLogBean.LogBean>()
                    list.add(bean.logBean)
                    val date = TradeLogBean.DateBean(bean.date, list)
                    tradeLog.dateList.add(date)
                    cache["trade_log_$loginName"] = tradeLog
                }
            } ?: run {
                // On the first entry for this login, a new TradeLogBean is created with one
                // DateBean containing the entry.
                val dataBean = TradeLogBean(bean.date, bean.logBean)
                val list = mutableListOf<TradeLogBean.LogBean>()
                list.add(bean.logBean)
                val date = TradeLogBean.DateBean(bean.date, list)
                dataBean.dateList.add(date)
                cache["trade_log_$loginName"] = dataBean
            }
        }
    }


    fun removeCurrent() {
        cache.remove(getUserKey())
    }

    fun clear() {
        cache.clear()
        Hawk.delete(cacheKeyPrefix)
    }

    fun save() {
        Hawk.put(cacheKeyPrefix, cache)
    }
}
