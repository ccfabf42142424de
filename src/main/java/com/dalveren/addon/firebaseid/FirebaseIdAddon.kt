/*
 * Exposes one FirebaseIdProvider to React Native and to a web bridge. Both factory methods use the
 * provider passed to the constructor, so a single provider serves every module they create. Each
 * call builds a new package holding one module, and the React package has no view managers.
 */
package com.dalveren.addon.firebaseid

import android.content.Context
import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.dalveren.addon.firebaseid.bridge.react.RNFirebaseInstanceIdModule
import com.dalveren.addon.firebaseid.bridge.web.FirebaseIdBridge
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage
import java.util.Collections

abstract class FirebaseIdAddon(val provider: FirebaseIdProvider) {

    open fun createReactPackage(): ReactPackage {
        return object : ReactPackage {

            override fun createNativeModules(
                context: ReactApplicationContext
            ): List<NativeModule> {
                return Collections.singletonList<NativeModule>(
                    RNFirebaseInstanceIdModule(context, provider)
                )
            }

            override fun createViewManagers(
                context: ReactApplicationContext
            ): List<ViewManager<View, ReactShadowNode<*>>> {
                return Collections.emptyList()
            }
        }
    }

    /**
     * The anonymous package keeps the given context and returns a new one-item FirebaseIdBridge
     * list on each getModules call.
     */
    open fun createWebBridge(context: Context): WebBridgePackage {
        return object : WebBridgePackage() {
            override fun getModules(): List<BridgeModule<*, *>> =
                listOf<BridgeModule<*, *>>(
                    FirebaseIdBridge(context, provider)
                )
        }
    }
}
