/*
 * Shows a fixed server-error text as a toast when run.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

class ServerErrorToastCoroutine {

    suspend fun run() {
        ToastUtils.show("server error")
    }
}
