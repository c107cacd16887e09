/*
 * Shows the fixed "param error" toast for rejected order parameters.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

internal fun AddStopProfitLossFragment.ParamErrorNotice() {
    ToastUtils.showToast("param error")
}
