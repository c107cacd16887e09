/*
 * Shows a fixed "param error" toast through ToastUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.ToastUtils

suspend fun ParamErrorToast() { ToastUtils.show("param error") }
