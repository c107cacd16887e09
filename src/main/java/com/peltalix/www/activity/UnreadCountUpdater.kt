package com.peltalix.www.activity

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult

internal suspend fun UnreadCountUpdater(
    result: HttpResult<Int>,
    activity: MainActivity
) {
    Hawk.put("messageCount", result.data)
    result.data?.let {
        MainActivity.getBindingFrom(activity).m1.setUnreadCount(it > 0)
    }
}
