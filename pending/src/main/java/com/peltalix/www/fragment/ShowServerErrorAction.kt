/*
 * Shows a fixed "server error" toast when invoked, taking no input.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

class ShowServerErrorAction {
    suspend operator fun invoke() {
        ToastUtils.showToast("server error")
    }
}
