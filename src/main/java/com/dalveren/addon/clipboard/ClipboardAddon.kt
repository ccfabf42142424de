/*
 * Exposes one ClipboardProvider to both React Native and the web bridge. The React package
 * registers a single RNClipboardModule and no view managers. The bridge provider builds
 * CopyTextWebModule from the same provider through this addon. Both factories are open, so a
 * subclass can replace either wiring while keeping the shared provider.
 */
package com.dalveren.addon.clipboard

import android.content.Context
import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.dalveren.addon.clipboard.bridge.react.RNClipboardModule
import com.dalveren.web.sdk.bridge.internal.BridgeModuleProvider
import java.util.Collections

abstract class ClipboardAddon(val provider: ClipboardProvider) {

    open fun createReactPackage(): ReactPackage =
        object : ReactPackage {
            override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
                Collections.singletonList(RNClipboardModule(reactContext, provider))

            override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> =
                emptyList()
        }

    open fun createBridgeProvider(context: Context): BridgeModuleProvider =
        ClipboardBridgeProvider(context, this)
}
