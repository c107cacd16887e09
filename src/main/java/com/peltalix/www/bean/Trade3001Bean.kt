package com.peltalix.www.bean

import java.io.Serializable

/**
 * A position (code 3001). volume comes as text; a volume of 0 means the position is gone.
 * direction "B" is long, "S" short. isSelect is the row's selection on screen.
 */
data class Trade3001Bean(
    var userId: String = "",
    var positionId: String = "",
    var contractCode: String = "",
    var contractId: String? = null,
    var contractName: String? = null,
    var productId: String = "",
    var exchangeId: String? = null,
    var direction: String? = null,
    var directionName: String? = null,
    var volume: String = "0",
    var frozenVolume: Int = 0,
    var tradePrice: Double = 0.0,
    var latestPrice: Double = 0.0,
    var gainLossCalculatePrice: Double = 0.0,
    var positionGainLoss: Double = 0.0,
    var basePositionGainLoss: Double = 0.0,
    var systemMargin: Double = 0.0,
    var contractMargin: Double = 0.0,
    var contractMultiple: Double = 0.0,
    var tradeExchangeRate: Double = 0.0,
    var isSelect: Boolean = false
) : Serializable {

    /**
     * The row that stands for a group of positions of one contract and direction: a copy of this
     * one carrying the group's totals and its volume-weighted average price. This one is left as
     * it is.
     */
    fun updateValues(
        volume: Int,
        contractMargin: Double,
        positionGainLoss: Double,
        tradePrice: Double,
        frozenVolume: Int,
        systemMargin: Double
    ) = copy(
        volume = volume.toString(),
        contractMargin = contractMargin,
        positionGainLoss = positionGainLoss,
        tradePrice = tradePrice,
        frozenVolume = frozenVolume,
        systemMargin = systemMargin
    )
}
