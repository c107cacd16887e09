/*
 * Shows the message given at construction as a toast.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

class ShowMessageLambda(
  private val message: String
) {
  suspend operator fun invoke() {
    ToastUtils.showToast(message)
  }
}
