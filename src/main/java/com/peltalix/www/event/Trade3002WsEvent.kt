package com.peltalix.www.event

import com.peltalix.www.bean.Trade3002Bean
import com.peltalix.www.bean.TradeWsDataBean

/**
 * A fill push (3002) arrived on the trade socket; the cache is already updated.
 */
class Trade3002WsEvent(val webSocketBean: TradeWsDataBean<Trade3002Bean>?)
