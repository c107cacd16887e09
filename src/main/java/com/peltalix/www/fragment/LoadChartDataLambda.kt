/*
 * Feeds K-line entries into the chart for the current contract, replacing its content or appending
 * on the right depending on replace. Before that it seeds the fragment's realtime values from the
 * list and configures the chart from the cached quote; afterwards it enables realtime updates and
 * requests newer data.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.KEntity
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.QuoteCache

class LoadChartDataLambda(private val w:FuturesKlineFragment, private val list:List<KEntity>, private val replace:Boolean) {
    suspend fun invoke():Unit {
        val code = w.currentExchange?.contractCode ?: ""
        val bean = QuoteCache.getQuote(code)
        // Without cached quote data nothing is touched, not even the seeded values.
        val data = bean?.data ?: return

        // 1. 设置初始实时数据
        if (list.isNotEmpty()) {
            val nextIndex = list.indexOfLast { it.avg != null && it.volume != null }
            if (nextIndex != -1) {
                w.setSmoothedValue(list[nextIndex].avg ?: 0.0)
                w.setAccumulatedDelta(list[nextIndex].volume ?: 0.0)
            }
        }

        // 2. 初始化图表配置
        w.bindView.chart.initConfig(data.py, w.chartSetting.type)

        // 3. 加载数据到图表
        if (replace) {
            // A positive pslp wins; a pslp of 0.0 falls back to pclp.
            val prevK = if (data.pslp > 0.0) data.pslp else data.pclp
            w.bindView.chart.setKEntities(
                list,
                prevK,
                w.currentExchange?.contractCode ?: ""
            )
        } else {
            w.bindView.chart.appendRightKEntities(list)
        }
        w.setRealtimeEnabled(true)
        // 4. 设置时间轴显示
        w.bindView.chart.setTimeBarShow(AppSettings.isKlineXTime)

        w.forwardLoadLatest()
        w.refreshKlineData()
    }
}
