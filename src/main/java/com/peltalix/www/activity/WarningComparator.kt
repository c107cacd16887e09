package com.peltalix.www.activity

import com.peltalix.www.bean.WarningBean

/** Active warnings grouped by contract, in the order they were added (ids rise) within one. */
class WarningComparator : Comparator<WarningBean> {
    override fun compare(a: WarningBean, b: WarningBean): Int =
        compareValuesBy(a, b, { it.contractCode }, { it.warnId.toLongOrNull() ?: 0L }, { it.warnId })
}
