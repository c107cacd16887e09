package com.peltalix.www.bean

/**
 * A selectable tab: its title, the code it stands for ("" = all) and whether it is selected.
 */
data class NameSelectBean(
    var name: String? = "",
    var code: String? = "",
    var select: Boolean = false
)
