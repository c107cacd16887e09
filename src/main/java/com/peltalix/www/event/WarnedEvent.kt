package com.peltalix.www.event

import com.peltalix.www.bean.WarningBean

/**
 * A price warning was triggered.
 */
class WarnedEvent(val bean: WarningBean)
