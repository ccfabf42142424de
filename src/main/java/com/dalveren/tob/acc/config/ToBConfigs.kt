package com.dalveren.tob.acc.config

import android.app.Activity
import com.dalveren.navigator.Navigator

/** The host app's settings for the SDK's web pages. */
interface ToBConfigs {
    /** Added to the web view's user agent. */
    fun userAgent(): String

    /** The activity that shows the SDK's web pages: ToBWebActivity or the host's subclass of it. */
    fun getTobContextProviderInternal(): Class<out Activity>

    /** Told of each web page's lifecycle and launch result; null when the host watches nothing. */
    fun monitor(): ToBMonitor?

    fun uiConfig(): UiConfig

    /** The host's own bridge modules for a web page; null when it adds none. */
    fun bridgeProviderFactory(): BridgeProviderFactory?

    /** Opens the paths a web page navigates to; null when the host opens none. */
    fun navigator(): Navigator?
}
