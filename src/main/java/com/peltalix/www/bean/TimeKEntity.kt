package com.peltalix.www.bean

import com.github.brivelio.entities.KEntity

/** One trading day's minute line, as the intraday chart caches it (TimelineCache). */
class TimeKEntity(val date: String, val list: List<KEntity>)
