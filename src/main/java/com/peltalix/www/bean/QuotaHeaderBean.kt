package com.peltalix.www.bean

/**
 * A market-list column choice: its title, the column type shown (0 change rate, 1 change value,
 * 2 volume, 3 open interest) and whether it is in the rotation.
 */
data class QuotaHeaderBean(
    var name: String = "",
    var type: Int = 0,
    var select: Boolean = false
)
