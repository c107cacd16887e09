package com.peltalix.www.event

/**
 * The device network changed: status 1 connected, -1 lost.
 */
class NetWorkStatusEvent(val status: Int)
