package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

/**
 * Notifies the fragment first, then shows the deletion toast.
 */
private fun AddStopProfitLossFragment.DeleteSuccessHandler() {
    onDeleted()
    ToastUtils.showToast("删除成功")
}
