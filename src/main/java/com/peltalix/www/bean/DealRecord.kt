package com.peltalix.www.bean

/**
 * One fill of a settlement statement; createTime is "yyyy-MM-dd HH:mm:ss".
 */
class DealRecord(
    var contractShortCode: String? = null,
    var exchangeId: String? = null,
    var createTime: String = "",
    var direction: String? = null,
    var tradePrice: String? = null,
    var volume: Int = 0,
    var openOffsetName: String? = null,
    var systemFee: String? = null,
    var tradeCode: String? = null
)
