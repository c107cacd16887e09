/*
 * Shows the message of an exchange-list HTTP result as a toast; the list data itself is not used.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

internal suspend fun showResultMessage(result: HttpResult<List<ExchangeBean>>) {
        ToastUtils.showToast(result.message)
    }
