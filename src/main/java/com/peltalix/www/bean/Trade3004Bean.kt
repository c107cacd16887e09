package com.peltalix.www.bean

import java.io.Serializable

/**
 * A stop profit/loss order (code 3004). state 0 waiting, 1 triggered, 2 updated; 3 and 4 remove
 * it. A trigger price of 0.0 means that side is not set; floatLoss is the trailing distance.
 * timeConditionType "0" lasts the trading day. isSelect is the row's selection on screen.
 */
data class Trade3004Bean(
    var orderId: String = "",
    var contractCode: String = "",
    var contractName: String? = null,
    var direction: String? = null,
    var directionName: String? = null,
    var volume: Int = 0,
    var effectVolume: Int = 0,
    var frozenVolume: Int = 0,
    var triggerProfitPrice: Double = 0.0,
    var triggerLossPrice: Double = 0.0,
    var floatLoss: Double? = null,
    var timeConditionType: String? = null,
    var timeConditionTypeName: String? = null,
    var orderTypeName: String? = null,
    var triggerTime: String? = null,
    var createTime: String? = null,
    var state: Int = 0,
    var isSelect: Boolean = false
) : Serializable
