/*
 * Shows a fixed "param error" toast when invoked, taking no input.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

class ShowParamErrorAction {
    suspend operator fun invoke() {
        ToastUtils.showToast("param error")
    }
}
