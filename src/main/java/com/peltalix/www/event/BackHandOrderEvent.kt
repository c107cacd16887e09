package com.peltalix.www.event

/**
 * The market-list column settings changed.
 */
class BackHandOrderEvent
