/*
 * Turns numbers of any type into display strings, and reads strings, colours and sizes from a
 * given Context or from the application. Every number formatter goes through toDecimal, so null,
 * NaN, infinite or unreadable input gives "--" instead of throwing. The price, gain, percent and
 * amount formats are built on formatDecimal and formatNumber. Period labels are handed on to
 * PeriodUtils.
 */
package com.peltalix.www.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.peltalix.www.app.MyApplication
import com.peltalix.www.bean.KlinePeriodBean
import java.math.BigDecimal
import java.math.RoundingMode

//
//  数字、尺寸与资源文字的格式化（ToastUtils 与 ToastUtils.Formats 的同名方法都转到这里）
//

object Formats {

    /**
     * The placeholder returned for any value that toDecimal cannot read.
     */
    private const val EMPTY = "--"

    /**
     * 数值统一转成 BigDecimal：数字、数字字符串都可以，其余返回 null
     */
    private fun toDecimal(value: Any?): BigDecimal? {
        // A Double goes through BigDecimal.valueOf, which uses its shortest decimal text, so 0.1
        // stays 0.1. A Float goes through its own toString for the same reason. Any other Number
        // is taken through toLong as a whole number. Strings are trimmed first, so " 12.5 "
        // parses.
        return when (value) {
            null -> null
            is BigDecimal -> value
            is Double -> if (value.isNaN() || value.isInfinite()) null else BigDecimal.valueOf(value)
            is Float -> if (value.isNaN() || value.isInfinite()) null else BigDecimal(value.toString())
            is Number -> BigDecimal.valueOf(value.toLong())
            else -> value.toString().trim().toBigDecimalOrNull()
        }
    }

    /**
     * 按位数四舍五入，保留末尾的 0：formatDecimal(5050.5, 2) 得 "5050.50"
     */
    @JvmStatic
    fun formatDecimal(value: Any?, digits: Int): String {
        val d = toDecimal(value) ?: return EMPTY
        // Negative digits count as 0. HALF_UP rounds halves away from zero, so 2.345 at 2 digits
        // gives "2.35" and -2.345 gives "-2.35". toPlainString keeps exponent notation out of the
        // result.
        return d.setScale(if (digits < 0) 0 else digits, RoundingMode.HALF_UP).toPlainString()
    }

    @JvmStatic
    fun formatDecimals(value: Any?, digits: Int): String = formatDecimal(value, digits)

    /**
     * 价格按合约的小数位数（py）显示
     */
    @JvmStatic
    fun formatPrice(value: Any?, py: Int): String = formatDecimal(value, py)

    /**
     * 数量：去掉末尾多余的 0，不分组，例如 3.0 得 "3"，2.50 得 "2.5"
     */
    @JvmStatic
    fun formatNumber(value: Any?): String {
        val d = toDecimal(value) ?: return EMPTY
        // Zero of any scale, such as 0.00, returns "0" directly.
        if (d.signum() == 0) return "0"
        // toPlainString turns the 1E+3 that stripTrailingZeros makes from 1000 back into "1000".
        return d.stripTrailingZeros().toPlainString()
    }

    @JvmStatic
    fun formatVolume(value: Any?): String = formatNumber(value)

    /**
     * 盈亏与百分比都保留两位小数
     */
    @JvmStatic
    fun formatGainLoss(value: Any?): String = formatDecimal(value, 2)

    @JvmStatic
    fun formatPercent(value: Any?): String = formatDecimal(value, 2)

    /**
     * 涨跌幅（已是百分数）：1.256 得 "1.26%"
     */
    @JvmStatic
    fun formatChangeRate(value: Any?): String {
        // Checking first makes unreadable input give "--" rather than "--%".
        if (toDecimal(value) == null) return EMPTY
        return formatPercent(value) + "%"
    }

    /**
     * 成交量、持仓量等大数：满一万用"万"，满一亿用"亿"，保留两位小数
     */
    @JvmStatic
    fun formatAmount(value: Any?): String {
        val d = toDecimal(value) ?: return EMPTY
        val abs = d.abs()
        // The signed value is divided, so the sign stays. For example, 123456789 gives "1.23亿",
        // 56789 gives "5.68万", -20000 gives "-2.00万", and 9999 falls through to formatNumber as
        // "9999".
        return when {
            abs >= BigDecimal("100000000") ->
                d.divide(BigDecimal("100000000"), 2, RoundingMode.HALF_UP).toPlainString() + "亿"
            abs >= BigDecimal("10000") ->
                d.divide(BigDecimal("10000"), 2, RoundingMode.HALF_UP).toPlainString() + "万"
            else -> formatNumber(d)
        }
    }

    /**
     * A null context falls back to the application, so resource lookups also work from code that
     * holds no Context.
     */
    private fun appContext(context: Context?): Context = context ?: MyApplication.getInstance()

    @JvmStatic
    fun getStringRes(context: Context?, @StringRes res: Int): String = appContext(context).getString(res)

    @JvmStatic
    fun format(context: Context?, @StringRes res: Int, arg: Any?): String = appContext(context).getString(res, arg)

    @JvmStatic
    fun getColor(context: Context?, @ColorRes res: Int): Int = ContextCompat.getColor(appContext(context), res)

    /**
     * dp 转 px（四舍五入）
     */
    @JvmStatic
    fun toDp(dp: Float): Int {
        val density = MyApplication.getInstance().resources.displayMetrics.density
        // Adding 0.5 before truncating rounds the result: 1.5dp at density 3 is 4.5px, which
        // becomes 5.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * 屏幕宽度（px）
     */
    @JvmStatic
    fun screenWidth(): Int = MyApplication.getInstance().resources.displayMetrics.widthPixels

    @JvmStatic
    fun getPeriodName(context: Context?, period: KlinePeriodBean): String = PeriodUtils.getPeriodName(context, period)

    /**
     * Gives the same text as getPeriodName; both hand on to PeriodUtils.
     */
    @JvmStatic
    fun formatPeriodLabel(context: Context?, period: KlinePeriodBean): String = PeriodUtils.getPeriodName(context, period)

    /**
     * 图表铺满屏幕宽度
     */
    @JvmStatic
    fun getChartWidth(): Int = screenWidth()
}
