/*
 * Shows the message carried in the given HTTP result as a toast.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

class ShowResultMessageLambda(
  private val result: HttpResult<*>
) {
  suspend operator fun invoke() {
    ToastUtils.showToast(result.message)
  }
}
