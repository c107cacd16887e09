package com.peltalix.www.app

/** Callers in the adapters name the single-contract cache this way. */
typealias ContractRepository = SingleContractCache
