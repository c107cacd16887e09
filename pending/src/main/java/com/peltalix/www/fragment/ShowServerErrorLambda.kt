/*
 * Shows a fixed "server error" toast each time it runs.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

class ShowServerErrorLambda {
  suspend operator fun invoke() {
    ToastUtils.showToast("server error")
  }
}
