package com.peltalix.www.bean

import java.io.Serializable

/**
 * A price warning on a contract. A price or gain of 0.0 means that bound is not set.
 * state 0 is active, 1 triggered (with triggerReason and triggerTime in ms).
 */
class WarningBean(
    var warnId: String = "",
    var contractCode: String = "",
    var name: String = "",
    var remark: String? = null,
    var state: Int = 0,
    var triggerReason: String? = null,
    var triggerTime: Long? = null,
    var warningUpPrice: Double = 0.0,
    var warningDownPrice: Double = 0.0,
    var warningUpGain: Double = 0.0,
    var warningDownGain: Double = 0.0,
    var isSelect: Boolean = false
) : Serializable
