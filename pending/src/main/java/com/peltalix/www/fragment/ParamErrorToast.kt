/*
 * Shows a fixed toast for a parameter error response.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

class ParamErrorToast {
    suspend fun invoke() {
        ToastUtils.showToast("param error")
    }
}
