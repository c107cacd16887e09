package com.peltalix.www.event

import com.peltalix.www.bean.MarketWsDataBean

/**
 * A quote arrived on the quote socket.
 */
class MarketWsEvent(val webSocketBean: MarketWsDataBean?)
