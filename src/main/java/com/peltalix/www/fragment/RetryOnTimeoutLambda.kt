/*
 * Calls the fragment's forwardLoadMore when a page result has retCode 504; every other retCode
 * leaves the fragment untouched.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PageListBean
import com.peltalix.www.bean.TimeLineBean

internal fun RetryOnTimeoutLambda(result: HttpResult<PageListBean<TimeLineBean>>, fragment: FuturesKlineFragment) {
    if (result.retCode == 504) {
        fragment.forwardLoadMore()
    }
}
