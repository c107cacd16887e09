/*
 * Shows a fixed toast for a server error response.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

class ServerErrorToast {
    suspend fun invoke() {
        ToastUtils.showToast("server error")
    }
}
