package com.peltalix.www.bean

/**
 * Account push (code 2001): riskDegree is the current risk rate in percent, riskStrongLine the
 * rate at which positions are closed by force, baseCurrencyId the account's currency.
 */
class Trade2001Bean(
    var riskDegree: String = "0",
    var riskStrongLine: String = "",
    var baseCurrencyId: String? = null
)
