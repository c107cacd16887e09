package com.peltalix.www.utils

import com.peltalix.www.app.SingleContractCache

/** What the chart needs of a contract, looked up by its code in SingleContractCache. */
object ContractUtils {

    /** The price step of the contract (its non-main-continuous row), 1.0 when unknown. */
    fun getTickSize(contractCode: String?): Double =
        SingleContractCache.getExchange("${contractCode}0")?.tickSize?.toDoubleOrNull() ?: 1.0

    fun getContractValue(contractCode: String?): Double = getTickSize(contractCode)

    /** The label of a price-warning line: the contract's name, else its code. */
    fun warningName(contractCode: String?): String =
        SingleContractCache.getExchange("${contractCode}0")?.contractName ?: formatContract(contractCode)

    fun formatContract(contractCode: String?): String = contractCode ?: ""
}
