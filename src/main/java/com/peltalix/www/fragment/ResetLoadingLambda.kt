/*
 * Restarts loading older candles with false only when retCode is 504; other codes do nothing.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PageListBean
import com.peltalix.www.bean.TimeLineBean

internal suspend fun KlineFragment.resetLoading(result: HttpResult<PageListBean<TimeLineBean>>) {
    when (result.retCode) {
        504 -> loadOlderKlines(false)
    }
}
