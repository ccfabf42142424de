/*
 * A WebView that configures itself when it is constructed. It can replace the user agent through a
 * process-wide provider, and it turns on JavaScript, DOM storage, file access and an application
 * cache.
 */
package com.dalveren.webpopup

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
class WebPopupView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    /**
     * Returning null keeps the default agent string.
     */
    interface UserAgentProvider {
        fun provideUserAgent(defaultUserAgent: String): String?
    }

    companion object {
        /**
         * The value is read only in init, so it must be set before the view is inflated; views
         * that already exist are not changed.
         */
        @JvmStatic
        var userAgentProvider: UserAgentProvider? = null
    }

    init {
        val settings = settings

        userAgentProvider?.let {
            val currentUserAgent = settings.userAgentString ?: ""
            val newUserAgent = it.provideUserAgent(currentUserAgent)
            if (newUserAgent != null) {
                settings.userAgentString = newUserAgent
            }
        }

        settings.javaScriptEnabled = true
        settings.setAppCachePath(context.cacheDir.toString())
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        // 32 * 1024 * 1024 = 33,554,432 bytes.
        settings.setAppCacheMaxSize(32L * 1024 * 1024)
        settings.setAppCachePath(context.cacheDir.toString())
        settings.setAppCacheEnabled(true)
        // With both flags off, the page is laid out at the view's own width rather than zoomed out
        // to fit.
        settings.loadWithOverviewMode = false
        settings.useWideViewPort = false
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
    }
}
