package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.app.WarningCache
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.event.WarningEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * A dragged line of an existing warning: its upper ("上限价") or lower price takes the line's
 * price, the warning is stored and the warning list is told; then the drawn line is reset.
 */
internal suspend fun updateWarningTask(order: OrderEntity, fragment: DayLineFragment2, warning: WarningBean) {
    if (order.priceTag == "上限价") warning.warningUpPrice = order.price else warning.warningDownPrice = order.price
    WarningCache.put(warning.warnId, warning)
    EventBus.getDefault().post(WarningEvent())
    withContext(Dispatchers.Main) { fragment.resetDrawLine(tag = order.tag) }
}
