package com.peltalix.www.bean

/**
 * A chart indicator: name, type 1 main chart or 2 sub chart, and whether it is in use.
 */
data class CommonIndexBean(
    var name: String = "",
    var type: Int = 0,
    var select: Boolean = false
)
