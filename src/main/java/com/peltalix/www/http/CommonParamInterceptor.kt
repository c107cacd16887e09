package com.peltalix.www.http

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the parameters every GET request shares (the client type, as the sockets send it) when
 * built with addParams = true; with false, requests pass unchanged.
 */
class CommonParamInterceptor(private val addParams: Boolean) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!addParams || request.method != "GET") {
            return chain.proceed(request)
        }
        val url = request.url.newBuilder()
            .setQueryParameter("clientType", "APP")
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
