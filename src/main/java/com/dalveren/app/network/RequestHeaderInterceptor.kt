package com.dalveren.app.network

import com.dalveren.app.network.http.util.CsrfUtil
import com.dalveren.app.util.ServerConfig

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class RequestHeaderInterceptor : Interceptor {
    companion object {
        // Requests with these methods are sent without Referer and CSRF headers
        val SAFE_METHODS =
            hashSetOf("GET", "HEAD", "TRACE", "OPTIONS")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        if (SAFE_METHODS.contains(originalRequest.method())) {
            return chain.proceed(originalRequest)
        }
        // addHeader appends, so a request already carrying either header sends it twice.
        originalRequest = originalRequest.newBuilder()
            .addHeader("Referer", ServerConfig.MALL_URL)
            .addHeader("X-CSRFToken", CsrfUtil.getCsrfToken()).build()
        return chain.proceed(originalRequest)
    }
}
