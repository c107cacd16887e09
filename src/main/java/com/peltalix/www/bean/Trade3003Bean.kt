package com.peltalix.www.bean

import java.io.Serializable

/**
 * A condition order (code 3003, and the reply to save/update). state 0 is waiting, 1 triggered.
 * triggerCondition 1 fires at or above triggerPrice, 2 at or below. orderType "L" is a limit
 * order at orderPrice, anything else a market order. A trigger price of 0.0 means none.
 */
class Trade3003Bean(
    var orderId: String = "",
    var contractCode: String? = null,
    var contractName: String? = null,
    var direction: String? = null,
    var orderPrice: Double = 0.0,
    var orderType: String? = null,
    var state: Int = 0,
    var stateName: String? = null,
    var triggerCondition: Int = 0,
    var triggerConditionName: String? = null,
    var triggerPrice: String? = null,
    var triggerText: String? = null,
    var volume: Double = 0.0,
    var dealProfitTriggerPrice: Double = 0.0,
    var dealLossTriggerPrice: Double = 0.0,
    var timeConditionType: String? = null,
    var timeConditionTypeName: String? = null,
    var createTime: String? = null
) : Serializable
