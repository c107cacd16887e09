/*
 * Wraps the default EventBus in a lazily created singleton whose register and unregister first ask
 * the bus about the subscriber, so calling either of them twice does nothing.
 */
package com.peltalix.www.utils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

//
//  EventBus 注册入口：重复注册、没有 @Subscribe 方法的对象都不会抛出
//

class EventBusUtils private constructor() {

    private val bus: EventBus = EventBus.getDefault()

    fun register(subscriber: Any) {
        // Checking first matters because EventBus throws when the same object is registered a
        // second time.
        if (bus.isRegistered(subscriber)) return
        try {
            bus.register(subscriber)
        } catch (e: EventBusException) {
            // 没有 @Subscribe 方法的页面不需要订阅
            LogUtils.log("EventBusUtils", "skip ${subscriber.javaClass.simpleName}: ${e.message}")
        }
    }

    fun unregister(subscriber: Any) {
        if (bus.isRegistered(subscriber)) bus.unregister(subscriber)
    }

    companion object {
        private val INSTANCE by lazy { EventBusUtils() }

        @JvmStatic
        fun getInstance(): EventBusUtils = INSTANCE
    }
}
