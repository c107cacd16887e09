package http

import android.content.Context

/** The caching service, in the call forms that some screens use. */
fun Context.getCachingService(): ApiService = ApiClient.getCachingService(this)

fun cachingService(context: Context?): ApiService = ApiClient.getCachingService(context)
