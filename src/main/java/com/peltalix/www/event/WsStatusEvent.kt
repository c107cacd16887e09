package com.peltalix.www.event

/**
 * The quote socket is connected (true) or lost (false).
 */
class WsStatusEvent(val status: Boolean)
