package http

import android.content.Context

/** `context.cachingService`: the caching service as a property of a Context. */
val Context.cachingService: ApiService
    get() = ApiClient.getCachingService(this)
