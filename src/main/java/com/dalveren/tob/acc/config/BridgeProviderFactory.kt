package com.dalveren.tob.acc.config

import android.app.Activity
import com.dalveren.web.sdk.bridge.internal.BridgeModuleProvider

/** Gives the host app's bridge modules for the web page of an activity. */
interface BridgeProviderFactory {
    fun getBridgeModuleProvider(activity: Activity): BridgeModuleProvider?
}
