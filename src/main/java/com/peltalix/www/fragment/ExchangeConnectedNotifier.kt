/*
 * Closes the fragment's popup window and shows a toast ending with string s2, with no cache
 * update. The product name and the O3 string are used when isMainConnection is 1; otherwise the
 * contract name is used.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.R
import com.peltalix.www.utils.ToastUtils

internal class ExchangeConnectedNotifier(
    private val fragment: MarketListFragment,
    private val bean: ExchangeBean
) {
    suspend operator fun invoke() {
        fragment.getPopWindow().dismiss()
        if (bean.isMainConnection == 1) {
            ToastUtils.show(bean.productName + fragment.requireActivity().getString(R.string.O3) + fragment.requireActivity().getString(
                R.string.o3) + fragment.requireActivity().getString(R.string.s2))
        } else {
            ToastUtils.show(bean.contractName + fragment.requireActivity().getString(R.string.o3) + fragment.requireActivity().getString(
                R.string.s2))
        }
    }
}
