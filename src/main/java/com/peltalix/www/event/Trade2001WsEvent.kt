package com.peltalix.www.event

import com.peltalix.www.bean.Trade2001Bean

/**
 * An account push (2001) arrived on the trade socket.
 */
class Trade2001WsEvent(val webSocketBean: Trade2001Bean?)
