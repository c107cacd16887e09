/*
 * Sets a background on the binding's j1 view, then toasts a notice built from string resources:
 * the product name plus an extra string when isMainConnection is 1, otherwise the contract name.
 */
package com.peltalix.www.activity

import com.peltalix.www.R
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.utils.ToastUtils

internal suspend fun FuturesDetailActivity.ShowConnectionNotice(bean: ExchangeBean) {
    getBinding().j1.setBackgroundResource(R.mipmap.P)
    
    if (bean.isMainConnection == 1) {
        ToastUtils.show(
            "${bean.productName}${getString(R.string.O3)}${getString(R.string.o3)}${getString(R.string.s2)}"
        )
    } else {
        ToastUtils.show(
            "${bean.contractName}${getString(R.string.o3)}${getString(R.string.s2)}"
        )
    }
}
