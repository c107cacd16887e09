package com.peltalix.www.bean

/**
 * A segment of the fan selector: a title, or "" with an icon resource instead.
 */
data class ArcBean(
    val title: String = "",
    val iconResId: Int = 0
)
