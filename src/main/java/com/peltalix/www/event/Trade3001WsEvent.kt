package com.peltalix.www.event

import com.peltalix.www.bean.Trade3001Bean
import com.peltalix.www.bean.TradeWsDataBean

/**
 * A position push (3001) arrived on the trade socket; the cache is already updated.
 */
class Trade3001WsEvent(val webSocketBean: TradeWsDataBean<Trade3001Bean>?)
