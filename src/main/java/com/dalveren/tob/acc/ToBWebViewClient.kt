package com.dalveren.tob.acc

import android.content.Context
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalveren.tob.acc.monitor.ReceivedErrorListener

/** The SDK web view's client: a failed main-frame load is passed to the error listener. */
class ToBWebViewClient(
    private val context: Context,
    private val receivedErrorListener: ReceivedErrorListener?
) : WebViewClient() {

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame) {
            receivedErrorListener?.onReceivedError(
                view, error.errorCode, error.description?.toString(), request.url?.toString()
            )
        }
    }
}
