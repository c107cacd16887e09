package com.peltalix.www.bean

/**
 * Positions of one contract and direction summed up in a settlement statement.
 */
class PositionCollect(
    var contractShortCode: String? = null,
    var direction: String? = null,
    var volume: Int = 0,
    var tradePrice: String? = null,
    var settlementPrice: String? = null,
    var basePositionGainLoss: String? = null,
    var systemMargin: String? = null
)
