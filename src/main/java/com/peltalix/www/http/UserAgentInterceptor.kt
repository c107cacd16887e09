/*
 * Rewrites each outgoing OkHttp request by adding the stored user token as a "token" header when
 * it is not blank, and by forcing the User-Agent passed to the constructor.
 */
package com.peltalix.www.http

import com.peltalix.www.app.AppPreferences
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 自定义User-Agent拦截器
 * */
class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val mRequest = chain.request().newBuilder()

        val token = AppPreferences.getUserToken()
        if (token.isNotBlank()) {
            mRequest.header("token", token);
        }
        // Removing first leaves exactly one User-Agent value, since addHeader appends rather than
        // replaces.
        mRequest.removeHeader("User-Agent")
        mRequest.addHeader("User-Agent", userAgent)

        return chain.proceed(mRequest.build())
    }
}
