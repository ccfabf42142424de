/*
 * Applies WebView settings to the attached page view. It builds the user agent once and stores it
 * on the page view, so later calls reuse it. It then enables JavaScript, popups, DOM storage, app
 * cache and file access, and turns on remote debugging only for debuggable builds. It returns
 * early when no page view or WebView is present.
 */
package com.dalveren.sz.livechatcontainer.manager

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView

class WebSettingsManager : WebPageManager(){

    /**
     * Appended directly after the platform user agent with no separator, so it must supply its own
     * leading space.
     */
    var userAgentExtra = ""
    var locale = "id"
    var version = "1"
    var appVersion: String = "0.0.1"
    var rnVersion: String = "0.0.1"
    var liveChatVersion: String = "10001"

    @SuppressLint("SetJavaScriptEnable")
    fun applySettings(){
        val webPageView = getWebPageView() ?: return

        Log.d("livechat", "applySettings")
        val webSettings = webPageView.getView()?.settings ?: return

        // setup user agent
        if (TextUtils.isEmpty(webPageView.mUserAgent)){
            // With the defaults and an empty extra, the agent ends in " LiveChat locale/id
            // version=1 appver=0.0.1 rnver=0.0.1 livechatver=10001".
            val ua = webSettings.userAgentString
                .plus(userAgentExtra)
                .plus(" LiveChat")
                .plus(" locale/$locale")
                .plus(" version=$version")
                .plus(" appver=$appVersion")
                .plus(" rnver=$rnVersion")
                .plus(" livechatver=$liveChatVersion")

            webPageView.mUserAgent = ua
            Log.d("livechat", "userAgent:$ua")
        }

        // This is set on every call, so a user agent already stored in mUserAgent is applied as it
        // is.
        webSettings.userAgentString = webPageView.mUserAgent

        // apply settings
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = false
        webSettings.useWideViewPort = false
        webSettings.setSupportMultipleWindows(true);
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.mediaPlaybackRequiresUserGesture = false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A non-zero result after masking with FLAG_DEBUGGABLE means the app is debuggable.
            val debuggable = (webPageView.activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            WebView.setWebContentsDebuggingEnabled(debuggable)
        }

        webSettings.domStorageEnabled = true
        webSettings.setAppCacheMaxSize(33554432) //32M
        webSettings.setAppCachePath(webPageView.activity.cacheDir.toString())
        webSettings.allowFileAccess = true
        webSettings.setAppCacheEnabled(true)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT

    }
}
