package com.peltalix.www.event

/**
 * The quote socket opened; subscriptions are to be sent again.
 */
class QutoeWsOpenEvent
