package com.peltalix.www.bean

/**
 * A drawn analysis line as listed: its name, the period it was drawn on, the tool tags it uses
 * ("analysis_horizontal", "analysis_trend", ...) and the row's selection.
 */
class AnalysisLineBean(
    var name: String = "",
    var period: String = "",
    var tags: MutableList<String> = mutableListOf(),
    var isSelect: Boolean = false
)
