package com.peltalix.www.bean

/**
 * A row of the main drawer: its title and whether it is selected.
 */
data class DrawerBean(
    var name: String = "",
    var select: Boolean = false
)
