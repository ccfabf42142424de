/*
 * Reports every WebView load failure to SPLoggerHelper.logWebError as a URL, a numeric code and a
 * message, and leaves the page and the WebView unchanged, except that a load with an SSL error is
 * cancelled. Legacy and resource errors pass their error code, HTTP errors pass their status code,
 * and SSL errors pass their primary error.
 */
package com.dalveren.app.web

import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.dalveren.app.tracking.splogger.helper.SPLoggerHelper

class DefaultErrorHandler : ErrorHandler {

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        SPLoggerHelper.logWebError(failingUrl, errorCode, description)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
        // WebResourceError's errorCode and description getters exist only from API 23, so on older
        // devices this overload logs nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SPLoggerHelper.logWebError(request?.url?.toString(), error.errorCode, error.description.toString())
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse) {
        SPLoggerHelper.logWebError(request?.url?.toString(), errorResponse.statusCode, errorResponse.reasonPhrase)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError) {
        SPLoggerHelper.logWebError(error.url, error.primaryError, "SSL Error in RenderProcessGoneHandlerClient")
        handler?.cancel()
    }
}
