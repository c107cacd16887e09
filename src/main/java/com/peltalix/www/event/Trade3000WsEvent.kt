package com.peltalix.www.event

import com.peltalix.www.bean.Trade3000Bean
import com.peltalix.www.bean.TradeWsDataBean

/**
 * An entrust push (3000) arrived on the trade socket; the cache is already updated.
 */
class Trade3000WsEvent(val webSocketBean: TradeWsDataBean<Trade3000Bean>?)
