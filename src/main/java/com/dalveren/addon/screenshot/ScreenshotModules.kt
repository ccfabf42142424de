/*
 * Bundles one ScreenshotManager into two integration points: a React Native package and a web
 * bridge provider. Each call builds fresh module instances, and all of them share the same
 * provider. Subclasses supply the concrete class and may override either factory.
 */
package com.dalveren.addon.screenshot

import android.content.Context
import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.dalveren.addon.screenshot.bridge.react.RNScreenshotModule
import com.dalveren.addon.screenshot.bridge.web.RegisterDetectionBridge
import com.dalveren.addon.screenshot.bridge.web.UnregisterDetectionBridge
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.BridgeModuleProvider

abstract class ScreenshotModules(val provider: ScreenshotManager) {
    /**
     * Contributes the single RNScreenshotModule and no view managers.
     */
    open fun getReactPackage(): ReactPackage {
        return object : ReactPackage {
            override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
                return listOf(
                    RNScreenshotModule(reactContext, provider)
                )
            }

            override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
                return emptyList()
            }
        }
    }

    open fun getWebModules(context: Context): BridgeModuleProvider {
        return object : BridgeModuleProvider() {
            /**
             * The register and unregister bridges receive the same context and provider, so both
             * act on one manager.
             */
            override fun getModules(): List<BridgeModule<*, *>> {
                return listOf(
                    RegisterDetectionBridge(context, provider),
                    UnregisterDetectionBridge(context, provider)
                )
            }
        }
    }
}
