package com.peltalix.www.event

import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.bean.TradeWsDataBean

/**
 * A stop profit/loss push (3004) arrived on the trade socket; the cache is already updated.
 */
class Trade3004WsEvent(val webSocketBean: TradeWsDataBean<Trade3004Bean>?)
