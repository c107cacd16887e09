/*
 * Shows a fixed parameter-error toast, used for errorCode 400.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

class ShowParamErrorAction {
    suspend fun run() {
        ToastUtils.showToast("param error")
    }

}
