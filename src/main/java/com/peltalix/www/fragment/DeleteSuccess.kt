/*
 * Calls forwardCloseDrawWindow with false and the order's tag, then shows a "删除成功" toast using the
 * fragment's context.
 */
package com.peltalix.www.fragment

import android.widget.Toast

import com.github.brivelio.entities.OrderEntity

internal suspend fun DeleteSuccess(thisRef: FuturesKlineFragment, order: OrderEntity) {
    FuturesKlineFragment.forwardCloseDrawWindow(thisRef, false, order.tag)
    Toast.makeText(FuturesKlineFragment.getContext(thisRef), "删除成功", Toast.LENGTH_SHORT)
        .show()
}
