/*
 * Java-callable static shortcuts; each passes its arguments unchanged to one ToastUtils or Formats
 * call.
 */
package com.peltalix.www.utils

import android.content.Context
import androidx.annotation.ColorRes

//
//  常用入口：提示与格式化，都转到 ToastUtils / Formats
//

object CommonUtils {

    @JvmStatic
    fun showToast(message: String?) = ToastUtils.showToast(message)

    @JvmStatic
    fun getColor(context: Context?, @ColorRes res: Int): Int = Formats.getColor(context, res)

    @JvmStatic
    fun formatPrice(value: Any?, py: Int): String = Formats.formatPrice(value, py)

    /**
     * Makes the same call as formatPrice, so the two never differ.
     */
    @JvmStatic
    fun formatValue(value: Any?, py: Int): String = Formats.formatPrice(value, py)

    @JvmStatic
    fun formatVolume(value: Any?): String = Formats.formatVolume(value)

    @JvmStatic
    fun formatPercent(value: Any?): String = Formats.formatPercent(value)
}
