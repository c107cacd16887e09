/*
 * Shows the message carried by an HTTP result as a toast.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.ToastUtils

fun errorMessageToast(result: HttpResult<*>){ ToastUtils.showToast(result.message) }
