/*
 * Packages permission support for two hosts from one PermissionManagerFactory. For React Native it
 * builds a package with one native module and no view managers. For the web it builds a bridge
 * package with a check bridge and a request bridge. Every module created here shares the same
 * factory, and subclasses can override either packaging method.
 */
package com.dalveren.addon.permissions

import android.content.Context
import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.dalveren.addon.permissions.bridge.react.RNPermissionModule
import com.dalveren.addon.permissions.bridge.web.CheckPermissionWebBridge
import com.dalveren.addon.permissions.bridge.web.RequestPermissionWebBridge
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage

abstract class PermissionAddon(
    private val providerFactory: PermissionManager.PermissionManagerFactory
) {

    open fun createReactPackage(): ReactPackage {
        return object : ReactPackage {
            override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
                return listOf<NativeModule>(RNPermissionModule(reactContext, providerFactory))
            }

            override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
                return emptyList()
            }
        }
    }

    /**
     * The context may be null and is passed unchanged to both web bridges.
     */
    open fun createWebPlugin(context: Context?): WebBridgePackage {
        return object : WebBridgePackage() {
            override fun getModules(): List<BridgeModule<*, *>> {
                return listOf<BridgeModule<*, *>>(
                    CheckPermissionWebBridge(context, providerFactory),
                    RequestPermissionWebBridge(context, providerFactory)
                )
            }
        }
    }

    /**
     * Each call runs the factory's init again and returns what it yields for this context.
     */
    fun createProvider(context: Context): PermissionManager {
        return providerFactory.init(context)
    }
}
