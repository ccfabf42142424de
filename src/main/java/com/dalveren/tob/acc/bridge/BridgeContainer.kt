package com.dalveren.tob.acc.bridge

import android.app.Activity
import com.dalveren.base.sz.FeaturesProvider
import com.dalveren.web.sdk.bridge.internal.BridgeModule

/**
 * The bridge modules the app's features add to every web page (FeaturesProvider), less those
 * whose names the host's own modules already take.
 */
class BridgeContainer(activity: Activity, takenNames: Set<String>) {
    val modules: List<BridgeModule<*, *>> = FeaturesProvider.createWebBridges(activity)
        .flatMap { it.modules }
        .filter { it.moduleName !in takenNames }
}
