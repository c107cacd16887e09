/*
 * Persists contract and exchange lists in Hawk. storeContracts takes one full contract list and
 * derives from it the main list, an exchange-id map and a product-code map, storing each and
 * filling SingleContractCache. The public properties read storage through the matching get methods
 * on every access, so callers never see the fields their setters assign.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ExchangeBean

object ContractStore {

private const val exchangeKey = "all_exchange"
/**
 * JvmName renames the property getter, which would otherwise clash on the JVM with getExchanges().
 * The same holds for the properties below.
 */
var exchanges: List<ExchangeBean>? = null
    @JvmName("exchangesProperty") get() = getExchanges()
    private set

private const val contractKey = "all_contract"
var contracts: List<ExchangeBean>? = null
    @JvmName("contractsProperty") get() = getContracts()
    private set

private const val contractExchangeKey = "all_contract_exchange"
var contractExchangeMap: java.util.HashMap<String, List<ExchangeBean>>? = null
    @JvmName("contractExchangeMapProperty") get() = getContractExchangeMap()
    private set

private const val contractCodeKey = "all_contract_code"
private var contractCodeMap: Map<String, List<ExchangeBean>>? = null

private const val mainContractKey = "main_contract"
/**
 * Reads as an empty list when nothing is stored.
 */
var mainContracts: List<ExchangeBean> = ArrayList()
    @JvmName("mainContractsProperty") get() = getMainContracts() ?: ArrayList()
    private set

private const val optionalContractKey = "optional_contract"
var optionalContracts: List<ExchangeBean>? = null
    @JvmName("optionalContractsProperty") get() = getOptionalContracts()
    private set

private const val subContractKey = "sub_contract"
private const val subContractPositionKey = "sub_contract_position"

/**
 * The sub-contract position key is not deleted here.
 */
fun clearAll() {
    Hawk.delete(exchangeKey)
    Hawk.delete(contractKey)
    Hawk.delete(contractExchangeKey)
    Hawk.delete(contractCodeKey)
    Hawk.delete(mainContractKey)
    Hawk.delete(optionalContractKey)
    Hawk.delete(subContractKey)
}

fun getContracts(): List<ExchangeBean>? = Hawk.get(contractKey)

fun getContractCodeMap(): Map<String, List<ExchangeBean>>? = Hawk.get(contractCodeKey)

fun getContractExchangeMap(): java.util.HashMap<String, List<ExchangeBean>>? =
    Hawk.get(contractExchangeKey)

fun getExchanges(): List<ExchangeBean>? = Hawk.get(exchangeKey)

fun getMainContracts(): MutableList<ExchangeBean>? = Hawk.get(mainContractKey)

fun getOptionalContracts(): MutableList<ExchangeBean>? = Hawk.get(optionalContractKey)

/**
 * Both sub-contract values are plain strings with no in-memory copy.
 */
fun getSubContract(): String = Hawk.get(subContractKey, "")

fun getSubContractPosition(): String = Hawk.get(subContractPositionKey, "")

fun setContracts(newContracts: List<ExchangeBean>?) {
    contracts = newContracts
    Hawk.put(contractKey, newContracts)
}

fun setContractCodeMap(newContractCodeMap: Map<String, List<ExchangeBean>>?) {
    contractCodeMap = newContractCodeMap
    Hawk.put(contractCodeKey, newContractCodeMap)
}

fun setContractExchangeMap(newContractExchangeMap: java.util.HashMap<String, List<ExchangeBean>>?) {
    contractExchangeMap = newContractExchangeMap
    Hawk.put(contractExchangeKey, newContractExchangeMap)
}

fun setExchanges(newExchanges: List<ExchangeBean>?) {
    exchanges = newExchanges
    Hawk.put(exchangeKey, newExchanges)
}

fun setMainContracts(value: List<ExchangeBean>) {
    mainContracts = value
    Hawk.put(mainContractKey, value)
}

fun setOptionalContracts(newOptionalContracts: List<ExchangeBean>?) {
    optionalContracts = newOptionalContracts
    Hawk.put(optionalContractKey, newOptionalContracts)
}

/** The contract lists and maps the market, search and settings screens read. */
fun storeContracts(list: List<ExchangeBean>) {
    setContracts(list)
    // Keeps contracts with isMain 1 and isMainConnection 0.
    setMainContracts(list.filter { it.isMain == 1 && it.isMainConnection == 0 })
    // A null exchange id, or a null product code in the next line, groups under one shared key,
    // the empty string.
    setContractExchangeMap(HashMap(list.groupBy { it.exchangeId ?: "" }))
    setContractCodeMap(list.groupBy { it.productCode ?: "" })
    // Each contract is keyed by its code followed by isMainConnection, so code AB gives AB0 and
    // AB1 as separate entries. persist runs once, after all the puts.
    list.forEach { SingleContractCache.putExchange("${it.contractCode}${it.isMainConnection}", it) }
    SingleContractCache.persist()
}

fun setSubContract(value: String) {
    Hawk.put(subContractKey, value)
}

fun setSubContractPosition(value: String) {
    Hawk.put(subContractPositionKey, value)
}
}
