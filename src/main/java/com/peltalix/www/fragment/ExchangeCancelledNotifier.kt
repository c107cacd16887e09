/*
 * Closes the fragment's popup window, sets the bean's option flag to false and stores the bean in
 * SingleContractCache. It then shows a toast built from the bean's name and string resources. The
 * product name and the extra O3 string are used when isMainConnection is 1; otherwise the contract
 * name is used.
 */
package com.peltalix.www.fragment

import com.peltalix.www.app.SingleContractCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.R
import com.peltalix.www.utils.ToastUtils

internal class ExchangeCancelledNotifier(
    private val fragment: MarketListFragment,
    private val bean: ExchangeBean
) {
    suspend operator fun invoke() {
        fragment.getPopWindow().dismiss()
        bean.option = false
        // The cache key joins contractCode and isMainConnection with no separator, so code "AB"
        // with flag 1 is stored under "AB1".
        SingleContractCache.putExchange("${bean.contractCode}${bean.isMainConnection}", bean)
        if (bean.isMainConnection == 1) {
            ToastUtils.show(bean.productName + fragment.requireActivity().getString(R.string.O3) + fragment.requireActivity()
                .getString(R.string.o3) + fragment.requireActivity().getString(R.string.N1))
        } else {
            ToastUtils.show(bean.contractName + fragment.requireActivity().getString(R.string.o3) + fragment.requireActivity()
                .getString(R.string.N1))
        }
    }
}
