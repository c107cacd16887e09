package com.peltalix.www.event

/**
 * A price warning was added, changed or removed.
 */
class WarningEvent
