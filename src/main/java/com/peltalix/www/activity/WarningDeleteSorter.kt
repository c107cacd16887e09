package com.peltalix.www.activity

import com.peltalix.www.bean.WarningBean

/** Triggered warnings after a delete: the latest trigger first, as on opening. */
class WarningDeleteSorter : Comparator<WarningBean> {
    override fun compare(a: WarningBean, b: WarningBean): Int = compareValues(b.triggerTime ?: 0L, a.triggerTime ?: 0L)
}
