/*
 * Rewrites the outgoing User-Agent header of each OkHttp request to carry the helper's extra
 * tokens.
 */
package com.dalveren.app.network.useragent

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val userAgent = UserAgentHelper.appendHeaders(request.header("User-Agent"))

        // header() replaces any existing User-Agent value, so the request ends up with exactly
        // one.
        val newRequest = request.newBuilder()
            .header("User-Agent", userAgent)
            .build()

        return chain.proceed(newRequest)
    }
}
