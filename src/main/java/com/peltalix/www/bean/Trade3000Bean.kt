package com.peltalix.www.bean

import java.io.Serializable

/**
 * An entrust (code 3000). Numbers come as text; state 1, 2, 4, 9 and 10 are still working.
 * priceType "M" is a market order, "L" a limit order; isSelect is the row's selection on screen.
 */
class Trade3000Bean(
    var delegateId: String = "",
    var delegateCode: String = "",
    var contractCode: String? = null,
    var contractName: String? = null,
    var direction: String? = null,
    var directionName: String? = null,
    var priceType: String? = null,
    var price: String? = null,
    var tradePrice: String? = null,
    var volume: String = "0",
    var effectVolume: String = "0",
    var state: Int = 0,
    var stateMessage: String? = null,
    var createTime: String = "",
    var isSelect: Boolean = false
) : Serializable
