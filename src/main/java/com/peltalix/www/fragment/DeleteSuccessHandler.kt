/*
 * Runs the fragment's onDeleted callback first, then shows a deletion-success toast.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

internal fun AddStopProfitLossFragment.DeleteSuccessHandler() {
    onDeleted()
    ToastUtils.showToast("删除成功")
}
