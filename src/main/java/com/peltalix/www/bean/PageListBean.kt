package com.peltalix.www.bean

/**
 * A page of history rows: dataList for paged history, result for today's minute line.
 */
class PageListBean<T>(
    var dataList: List<T>? = null,
    var result: List<T>? = null
)
