package com.peltalix.www.bean

/**
 * Exchange rate of a currency to the account's base currency.
 */
class RateBean(
    var currencyName: String? = null,
    var currency: String? = null,
    var tradeExchangeRate: String? = null
)
