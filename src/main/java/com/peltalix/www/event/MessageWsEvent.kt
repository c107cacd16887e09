package com.peltalix.www.event

/**
 * A new system message arrived.
 */
class MessageWsEvent
