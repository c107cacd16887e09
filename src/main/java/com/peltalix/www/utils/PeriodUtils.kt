/*
 * Converts K-line periods to labels made of a count plus a localized unit, and back again. Both
 * directions resolve units from the same table through the given context or the application, so a
 * label parses back only under the locale that produced it.
 */
package com.peltalix.www.utils

import android.content.Context
import com.peltalix.www.R
import com.peltalix.www.app.MyApplication
import com.peltalix.www.bean.KlinePeriodBean

//
//  K 线周期的显示名
//  type：1 秒，2 分，3 时，4 日，5 周，6 月；显示为 数量 + 单位，如 "5分"、"1日"
//

object PeriodUtils {

    private val unitRes = mapOf(
        1 to R.string.period_unit_second,
        2 to R.string.period_unit_minute,
        3 to R.string.period_unit_hour,
        4 to R.string.period_unit_day,
        5 to R.string.period_unit_week,
        6 to R.string.period_unit_month
    )

    private fun unitText(context: Context?, res: Int): String = (context ?: MyApplication.getInstance()).getString(res)

    @JvmStatic
    fun getPeriodName(context: Context?, bean: KlinePeriodBean): String {
        // An unknown type gets no unit; period 5 with type 9 shows as "5".
        val unit = unitRes[bean.type]?.let { unitText(context, it) } ?: ""
        return "${bean.period}$unit"
    }

    /**
     * getPeriodName 的反向：从显示名还原周期，认不出时返回 null。
     * 还原出的周期即为当前选中的常用周期。
     */
    @JvmStatic
    fun data4Period(context: Context?, title: String?): KlinePeriodBean? {
        val text = title?.trim().orEmpty()
        // Units are tried in table order. The first one that is a suffix and leaves a whole number
        // wins; otherwise the next unit is tried. With the minute unit "分", "5分" gives period 5
        // and type 2.
        for ((type, res) in unitRes) {
            val unit = unitText(context, res)
            if (text.endsWith(unit)) {
                val period = text.removeSuffix(unit).toIntOrNull() ?: continue
                return KlinePeriodBean(period, type, true, true)
            }
        }
        return null
    }
}
