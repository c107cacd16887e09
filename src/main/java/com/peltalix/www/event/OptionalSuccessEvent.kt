package com.peltalix.www.event

/**
 * A contract was added to or removed from the optional list.
 */
class OptionalSuccessEvent
