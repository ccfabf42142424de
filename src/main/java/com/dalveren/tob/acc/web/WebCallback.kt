package com.dalveren.tob.acc.web

import com.dalveren.tob.acc.deeplink.handler.DeepLinkData

/** A web page of the SDK that is showing: deep links that arrive for the SDK are handed to it. */
interface WebCallback {
    fun onDeepLink(data: DeepLinkData)
}
