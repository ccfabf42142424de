/*
 * Provides a WebViewClient that reports page loading to a DefaultWebPageView and intercepts
 * navigation. onPageStarted queues a check that marks loading as started. onPageFinished, or a
 * main-frame error, asks AppHost to remove that check and then finishes loading on the main
 * thread. shouldOverrideUrlLoading swallows bridge-queue messages and some schemes, and hands
 * custom-scheme and PDF links to other apps through ACTION_VIEW intents.
 */
package com.dalveren.sz.livechatcontainer.manager

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalveren.sz.livechatcontainer.AppHost
import com.dalveren.sz.livechatcontainer.DefaultWebPageView
import com.dalveren.sz.livechatcontainer.PdfViewerUrl

class WebViewClientManager : WebPageManager() {

    /**
     * Returns null when no page view is attached; each call builds a new client whose redirect
     * flags start cleared.
     */
    fun getWebViewClient(): WebViewClient? =
        getWebPageView()?.let { webPageView -> BridgeWebViewClient(webPageView) }


    class BridgeWebViewClient(val webPageView: DefaultWebPageView) : WebViewClient() {
        /**
         * Any navigation whose host equals this marker is consumed and never loaded.
         */
        private val bridgeHost = "__WVJB_QUEUE_MESSAGE__"

        var redirecting = false // set when a URL is overridden before a page has finished after one
        var pageFinishedOnce = false // set when a page finishes after a redirect, cleared when a page starts

        /**
         * Runs on the main thread after onPageStarted; onLoadStarted is skipped while the error
         * view is visible.
         */
        private val errorCheckTask = Runnable {
            if (webPageView.mErrorView.visibility != View.VISIBLE) {
                webPageView.onLoadStarted()
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // For example, an override sets redirecting to true, and the next finish then sets
            // pageFinishedOnce to true. Overrides after that, until the next page start, leave
            // redirecting false.
            if (redirecting) {
                pageFinishedOnce = true
                redirecting = false
            }
            AppHost.getInstance()?.removeCallbacks(errorCheckTask)
            webPageView.runOnMainThread {
                webPageView.onLoadFinished()
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            pageFinishedOnce = false
            webPageView.runOnMainThread(errorCheckTask)
        }

        @SuppressLint("NewApi")
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Subresource failures are ignored; only a main-frame failure ends the load.
            if (request?.isForMainFrame != true) return
            // A main-frame error also ends loading: the listener is told first, then onLoadFinished runs.
            AppHost.getInstance()?.removeCallbacks(errorCheckTask)
            webPageView.runOnMainThread {
                webPageView.mLoadListener?.onLoadError()
                webPageView.onLoadFinished()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (!pageFinishedOnce) {
                redirecting = true
            }
            try {
                if (url == null){
                    return super.shouldOverrideUrlLoading(view, null as String?)
                } else {
                    val uri = Uri.parse(url)

                    if (uri != null && bridgeHost == uri.host) {
                        return true
                    }
                }

                // tel:, mailto: and sms: links are consumed with no action, so they are neither
                // loaded nor dispatched.
                if (url.startsWith("tel:")) {
                    return true
                }

                if (url.startsWith("mailto:")) {
                    return true
                }

                if (url.startsWith("sms:")) {
                    return true
                }

                // If no app can handle this scheme, startActivity throws into the outer catch,
                // which falls back to default handling.
                if (url.startsWith("shopeeid")) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    webPageView.activity.startActivity(intent)
                    return true
                }

                // PDF links, for example .../doc.pdf or ...?format=pdf, are sent to an external
                // app instead of loading in the page.
                if (PdfViewerUrl.isPdfUrl(url)) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    webPageView.activity.startActivity(intent)
                    return true
                }

                if (url.startsWith("scbeasy:")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        webPageView.activity.startActivity(intent)
                    } catch (ignore: Exception) {
                        // no scb app
                    }
                    // Returns true even when startActivity failed, unlike the scheme branch above,
                    // which falls back to default handling.
                    return true
                }

                return super.shouldOverrideUrlLoading(view, url)
            } catch (e: Exception) {
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }
}
