package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

// What AddStopProfitLossFragment does when its requests come back: the errors were shown by the
// requests, the list follows from the 3004 push, so each answer ends the loading.

internal fun submitSuccessHandler(fragment: AddStopProfitLossFragment) {
    fragment.dismissLoading()
    ToastUtils.showToast("提交成功")
}

internal fun submitFailureHandler(fragment: AddStopProfitLossFragment) = fragment.dismissLoading()

internal fun deleteFailureHandler(fragment: AddStopProfitLossFragment) = fragment.onDeleted()

internal fun replaceSuccessHandler(fragment: AddStopProfitLossFragment) = fragment.DeleteSuccessHandler()

internal fun replaceFailureHandler(fragment: AddStopProfitLossFragment) = fragment.onDeleted()
