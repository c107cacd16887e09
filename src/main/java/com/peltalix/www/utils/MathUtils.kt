/*
 * Averages two running totals by their weights, returning 0 instead of dividing by zero.
 */
package com.peltalix.www.utils

//
//  均价计算
//

object MathUtils {

    /**
     * 加权平均：(本次金额 + 之前累计金额) / (本次权重 + 之前权重)。
     * 例如 weightedAverage(5000 * 10, 10, 4990 * 1000, 1000) ≈ 4990.10；权重和为 0 时返回 0。
     */
    @JvmStatic
    fun weightedAverage(value: Double, weight: Double, previousValue: Double, previousWeight: Double): Double {
        // Both values are already amount times weight: in the example, (50000 + 4990000) / 1010 ≈
        // 4990.10.
        val totalWeight = weight + previousWeight
        if (totalWeight == 0.0) return 0.0
        return (value + previousValue) / totalWeight
    }

    /**
     * Returns the same result as weightedAverage.
     */
    @JvmStatic
    fun smooth(value: Double, weight: Double, previousValue: Double, previousWeight: Double): Double =
        weightedAverage(value, weight, previousValue, previousWeight)
}
