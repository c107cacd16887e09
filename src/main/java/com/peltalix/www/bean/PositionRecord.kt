package com.peltalix.www.bean

/**
 * One position line of a settlement statement; amounts come as text.
 */
class PositionRecord(
    var contractShortCode: String? = null,
    var exchangeId: String? = null,
    var createTime: String = "",
    var direction: String? = null,
    var volume: Int = 0,
    var tradePrice: String? = null,
    var settlementPrice: String? = null,
    var basePositionGainLoss: String? = null,
    var systemMargin: String? = null
)
