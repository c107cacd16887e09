package com.peltalix.www.event

import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.bean.TradeWsDataBean

/**
 * A condition-order push (3003) arrived on the trade socket; the cache is already updated.
 */
class Trade3003WsEvent(val webSocketBean: TradeWsDataBean<Trade3003Bean>?)
