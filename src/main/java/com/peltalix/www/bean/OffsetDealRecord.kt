package com.peltalix.www.bean

/**
 * One closing fill of a settlement statement with its realised profit.
 */
class OffsetDealRecord(
    var contractShortCode: String? = null,
    var createTime: String = "",
    var direction: String? = null,
    var tradePrice: String? = null,
    var volume: Int = 0,
    var openOffsetName: String? = null,
    var closeProfit: String? = null,
    var tradeCode: String? = null
)
