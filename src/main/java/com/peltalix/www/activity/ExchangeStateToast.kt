/*
 * Sets a fixed background resource on the binding's j1 view, then toasts a label built from string
 * resources. The label uses the product name plus an extra resource when isMainConnection is 1,
 * and the contract name otherwise.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.R
import com.peltalix.www.utils.ToastUtils

internal suspend fun exchangeStateToast(activity: FuturesDetailActivity, bean: ExchangeBean) {
    activity.getBinding().j1.setBackgroundResource(R.mipmap.O)
    if (bean.isMainConnection == 1) {
        ToastUtils.show(bean.productName + activity.getString(R.string.O3) + activity.getString(R.string.o3) + activity.getString(R.string.N1))
    } else {
        ToastUtils.show(bean.contractName + activity.getString(R.string.o3) + activity.getString(R.string.N1))
    }
}
