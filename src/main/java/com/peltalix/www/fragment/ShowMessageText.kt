/*
 * FetchTimeLinePage uses this for unmatched non-zero errorCodes that carry a message.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

internal suspend fun ShowMessageText(message: String) {
    ToastUtils.showToast(message)
}
