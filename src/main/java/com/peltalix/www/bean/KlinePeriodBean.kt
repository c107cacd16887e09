package com.peltalix.www.bean

/**
 * A K-line period: period units of type (1 minute, 2 ..., per the period tables). select marks
 * the current one, show a common period offered in the switcher, isCus one the user added.
 * period 0 is the trailing "add" row of the editor.
 */
data class KlinePeriodBean(
    var period: Int = 0,
    var type: Int = 0,
    var select: Boolean = false,
    var show: Boolean = false,
    var isCus: Boolean = false
)
