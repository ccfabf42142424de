package com.dalveren.tob.acc.config

/** The host app's settings for the SDK's web pages. */
interface ToBConfigs {
    /** Added to the web view's user agent. */
    fun userAgent(): String
}
