/*
 * Connects one BiometricAuthApi.Factory to both React Native and web bridges. The React package
 * hands the factory itself to a single RNBiometricAuthModule. The web side builds one
 * BiometricAuthApi from the activity and shares it among five bridge modules. A context that is
 * not an Activity gets a provider that exposes no modules, and the open create methods let a
 * subclass replace either side.
 */
package com.dalveren.addon.biometricauth

import android.app.Activity
import android.content.Context
import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.dalveren.addon.biometricauth.bridge.react.RNBiometricAuthModule
import com.dalveren.addon.biometricauth.bridge.web.BiometricCheckValueBridge
import com.dalveren.addon.biometricauth.bridge.web.BiometricDeviceAvailabilityBridge
import com.dalveren.app.web2.bridge.biometricauth.WBBiometricStoreValueModule
import com.dalveren.addon.biometricauth.bridge.web.WBBiometricDeleteValueModule
import com.dalveren.addon.biometricauth.bridge.web.WBBiometricGetValueModule
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.BridgeModuleProvider
import java.util.Collections

open class BiometricAuthBridge(
    private val factory: BiometricAuthApi.Factory
) {

    /**
     * Asks the factory for an API bound to the given activity; createWebBridgeModules calls this
     * once for each WebBridgeModules it builds.
     */
    fun createProvider(activity: Activity): BiometricAuthApi =
        factory.create(activity)

    open fun createReactPackage(): ReactPackage =
        object: ReactPackage {
            // Collections.singletonList returns a list that cannot be changed, so callers must not
            // add or remove modules despite the MutableList return type.
            override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> =
                Collections.singletonList(RNBiometricAuthModule(reactContext, factory))

            override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> =
                emptyList()
        }

    open fun createWebBridgeModules(context: Context): BridgeModuleProvider =
        if (context is Activity) WebBridgeModules(context, createProvider(context)) else EmptyWebBridgeModules()

    /**
     * All five modules get the same context and the same provider instance, so any state the
     * provider holds is shared among them.
     */
    private class WebBridgeModules(private val context: Context, private val provider: BiometricAuthApi): BridgeModuleProvider() {
        override fun getModules(): MutableList<BridgeModule<*, *>> =
            ArrayList<BridgeModule<*, *>>().apply {
                add(BiometricCheckValueBridge(context, provider))
                add(WBBiometricDeleteValueModule(context, provider))
                add(BiometricDeviceAvailabilityBridge(context, provider))
                add(WBBiometricGetValueModule(context, provider))
                add(WBBiometricStoreValueModule(context, provider))
            }
    }

    /**
     * Used when the context is not an Activity, since the provider needs an Activity to be
     * created.
     */
    private class EmptyWebBridgeModules: BridgeModuleProvider() {
        override fun getModules(): List<BridgeModule<*, *>> = emptyList()
    }

}
