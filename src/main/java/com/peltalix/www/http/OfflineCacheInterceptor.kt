package com.peltalix.www.http

import com.orhanobut.hawk.Hawk
import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * While the network is down (Hawk "networkStatus", written by NetworkStatusMonitor, is not 1),
 * answers from the disk cache only; a miss then comes back as OkHttp's 504.
 */
class OfflineCacheInterceptor(private val enabled: Boolean) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (enabled && Hawk.get("networkStatus", 1) != 1) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        return chain.proceed(request)
    }
}
