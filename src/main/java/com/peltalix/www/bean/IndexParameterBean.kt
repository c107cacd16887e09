package com.peltalix.www.bean

/**
 * One parameter of an indicator: its label, default value, the allowed range (maxValue "0" means
 * no upper bound), the user's value ("" = use the default) and the row's selection.
 */
data class IndexParameterBean(
    var name: String = "",
    var defaultValue: String = "",
    var minValue: String = "0",
    var maxValue: String = "0",
    var changeValue: String = "",
    var select: Boolean = false
) {
    /** The form IndicatorConfig's default lists call: the last two arguments are unused. */
    constructor(
        name: String, defaultValue: String, minValue: String, maxValue: String, changeValue: String,
        select: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(name, defaultValue, minValue, maxValue, changeValue, select)
}
