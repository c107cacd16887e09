package com.peltalix.www.bean

import java.io.Serializable

/**
 * A fill (code 3002). volume comes as text; createTime is "yyyy-MM-dd HH:mm:ss".
 */
data class Trade3002Bean(
    var userId: String = "",
    var tradeCode: String = "",
    var contractCode: String = "",
    var contractName: String? = null,
    var direction: String? = null,
    var directionName: String? = null,
    var openOffsetName: String? = null,
    var volume: String = "0",
    var tradePrice: Double = 0.0,
    var systemFee: Double = 0.0,
    var closeProfit: Double = 0.0,
    var createTime: String = ""
) : Serializable {

    /**
     * The row that stands for a group of fills: a copy of this one carrying the group's total
     * volume, volume-weighted average price, total fee and close profit, and its newest time.
     * This one is left as it is.
     */
    fun updateValues(volume: Int, tradePrice: Double, systemFee: Double, closeProfit: Double, createTime: String) =
        copy(
            volume = volume.toString(),
            tradePrice = tradePrice,
            systemFee = systemFee,
            closeProfit = closeProfit,
            createTime = createTime
        )
}
