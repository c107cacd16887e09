/*
 * Removes one price line of a stored warning, then reports success on the main dispatcher. The
 * warning is found among the current user's cache entries by id. It is dropped entirely only when
 * its other three thresholds are all zero; otherwise just the matching price is zeroed and saved
 * back.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.WarningCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveWarnLambda(private val v:OrderEntity, private val w:FuturesKlineFragment) {
    suspend fun invoke():Unit {
        val bean = WarningCache.findByKeyContaining(AppPreferences.getUserId()).firstOrNull { it.warnId == v.id }
        // No match means no success callback.
        if (bean != null) {
            // 其余预警值都为0时删除整条预警，否则只清除对应的价格预警
            if (v.priceTag == "上限价") {
                if (bean.warningDownPrice == 0.0 && bean.warningUpGain == 0.0 && bean.warningDownGain == 0.0) WarningCache.remove(v.id)
                else {
                    bean.warningUpPrice = 0.0
                    WarningCache.put(bean.warnId, bean)
                }
            } else {
                if (bean.warningUpPrice == 0.0 && bean.warningUpGain == 0.0 && bean.warningDownGain == 0.0) WarningCache.remove(v.id)
                else {
                    bean.warningDownPrice = 0.0
                    WarningCache.put(bean.warnId, bean)
                }
            }
            withContext(Dispatchers.Main) { com.peltalix.www.fragment.DeleteSuccess(w, v) }
        }
    }
}
