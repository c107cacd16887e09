package com.peltalix.www.activity

import com.peltalix.www.bean.WarningBean

/** Triggered warnings, the latest trigger first, as the list opens. */
class WarningInitSorter : Comparator<WarningBean> {
    override fun compare(a: WarningBean, b: WarningBean): Int = compareValues(b.triggerTime ?: 0L, a.triggerTime ?: 0L)
}
