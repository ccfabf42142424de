package com.dalveren.tob.acc.web

import com.dalveren.tob.acc.ToBWebActivity
import com.dalveren.tob.acc.deeplink.handler.DeepLinkData

/** The WebCallback of a ToBWebActivity: a deep link is loaded in the web view its bridge is attached to. */
class ActivityWebCallback(private val activity: ToBWebActivity) : WebCallback {
    override fun onDeepLink(data: DeepLinkData) {
        activity.bridgeHandler?.webView?.loadUrl(data.url)
    }
}
