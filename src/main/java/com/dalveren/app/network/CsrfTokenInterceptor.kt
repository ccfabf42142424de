package com.dalveren.app.network

import com.dalveren.app.network.http.util.CsrfUtil

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Query if request contains "X-SHP-InjectCSRF" header and does not contain "X-CSRFToken" in its header.
 * If true, this means that this request requires X-CSRFToken in its header but hasn't provided yet.
 * Inject X-CSRFToken in the header.
 */
class CsrfTokenInterceptor : Interceptor {
    /**
     * Only POST requests with the marker header and no token are changed; all others pass through
     * untouched.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        if (originalRequest.method() == "POST" && originalRequest.header("X-SHP-InjectCSRF") != null && originalRequest.header("X-CSRFToken") == null) {
            // The marker header is only a signal to this interceptor and is stripped before
            // sending.
            val requestBuilder = originalRequest.newBuilder().removeHeader("X-SHP-InjectCSRF")

            val url = originalRequest.url()
            var csrfToken: String? = CsrfUtil.getCsrfTokenForUrl(url)
            // True when the stored token is null or empty; the new token is stored for the URL so
            // later requests reuse it.
            if (csrfToken?.isEmpty() != false) {
                csrfToken = CsrfUtil.generateCsrfToken()
                CsrfUtil.setCsrfTokenForUrl(url, csrfToken)
            }

            requestBuilder.addHeader("X-CSRFToken", csrfToken)

            val request = requestBuilder.build()

            return chain.proceed(request)
        }

        return chain.proceed(originalRequest)
    }
}
