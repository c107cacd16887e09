package com.peltalix.www.bean

/**
 * A trade-socket push: code (2001, 3000..3004), payload, the serial number of the request it
 * answers ("" for an unsolicited push) and bLast on the last packet of a numbered batch.
 */
class TradeWsDataBean<T>(
    val code: String? = null,
    val data: T? = null,
    val serialNum: String = "",
    val bLast: Boolean = false
)
