package com.peltalix.www.bean

/**
 * Order settings of a product: default lots, over-price ticks, stop-profit and stop-loss points,
 * and whether orders carry a stop profit/loss.
 */
data class ProductIndexBean(
    var lots: Int = 20,
    var overPrice: Int = 1,
    var stopProfit: Int = 0,
    var stopLoss: Int = 0,
    var stopProfitLossOrder: Boolean = false
)
