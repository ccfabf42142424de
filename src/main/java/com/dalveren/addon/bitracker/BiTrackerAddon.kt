/*
 * Exposes one BiTracker provider to two front ends, a React Native package and a web bridge.
 * createReactPackage wraps the provider in a single RNBITrackerModuleV2 native module and
 * registers no view managers. createWebBridgeModules builds a provider whose modules list holds
 * three web bridge modules, each given the same context and provider. Both methods are open, so a
 * subclass can replace either set.
 */
package com.dalveren.addon.bitracker

import android.content.Context
import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.dalveren.addon.bitracker.bridge.react.RNBITrackerModuleV2
import com.dalveren.addon.bitracker.bridge.web.AutoPvBridge
import com.dalveren.addon.bitracker.bridge.web.PerformanceEventWebModule
import com.dalveren.addon.bitracker.bridge.web.TrackEventBridge
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.BridgeModuleProvider
import java.util.Collections

open class BiTrackerAddon(val provider: BiTracker) {

    /**
     * Create a React Native ReactPackage, and the NativeModules will be used in the RN side.
     */
    open fun createReactPackage(): ReactPackage {
        return object : ReactPackage{
            override fun createNativeModules(context: ReactApplicationContext): MutableList<NativeModule> {
                // Collections.singletonList is immutable even though the return type is
                // MutableList, so adding to it throws UnsupportedOperationException.
                return Collections.singletonList(
                        RNBITrackerModuleV2(
                                context,
                                provider))
            }

            override fun createViewManagers(context: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
                return emptyList()
            }

        }
    }

    /**
     * Provide a method where bi tracker provider can create a WebBridgeModule.
     */
    open fun createWebBridgeModules(context: Context): BridgeModuleProvider {
        return object : BridgeModuleProvider() {
            override fun getModules(): MutableList<BridgeModule<*, *>> {
                // Each getModules call builds a new list and new module instances, with nothing
                // cached here.
                return arrayListOf(
                    TrackEventBridge(context, provider),
                    AutoPvBridge(context, provider),
                    PerformanceEventWebModule(context, provider)
                )
            }
        }
    }
}
