package com.dalveren.app.ui.webview

import android.net.Uri
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebView
import com.dalveren.app.util.ServerConfig
import com.dalveren.log.LogUtil

object WebViewSettings {
    /**
     * Corresponding third party cookies required for payment system will be enabled for payment pages.
     */
    @JvmStatic
    fun applyCookiePolicy(webView: WebView, url: String) {
        // setAcceptThirdPartyCookies exists only from Lollipop, so older versions keep the default
        // policy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A leading dot is dropped so that the domain can be matched against the host of the
            // URL.
            val cookieDomain = if (ServerConfig.DOMAIN.startsWith('.'))
                ServerConfig.DOMAIN.substring(1)
            else
                ServerConfig.DOMAIN
            // Matches the domain or its subdomains in the host, and the payment path.
            val uri = Uri.parse(url)
            val host = uri.host
            val acceptThirdPartyCookies = host != null &&
                (host.equals(cookieDomain, ignoreCase = true) ||
                    host.endsWith(".$cookieDomain", ignoreCase = true)) &&
                (uri.path ?: "").startsWith("/payment/")
            try {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, acceptThirdPartyCookies)
            } catch (e: Exception) {
                // Failures are logged and the previous cookie policy is left in place.
                LogUtil.logException("PerDomainUtils",e)
            }
        }
    }

    @JvmStatic
    fun applyViewPort(webView: WebView, url: String) {
        val host = Uri.parse(url).host

        // Every other host gets both values reset, so settings from an earlier page don't carry
        // over.
        if (host == "payments.gcash.com") {
            webView.setInitialScale(1)
            webView.settings.useWideViewPort = true
        } else {
            webView.setInitialScale(0)
            webView.settings.useWideViewPort = false
        }
    }
}
