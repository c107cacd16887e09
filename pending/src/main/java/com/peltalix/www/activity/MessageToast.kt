/*
 * Shows any given message string as a toast through ToastUtils.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.ToastUtils

fun messageToast(message: String){ ToastUtils.showToast(message) }
