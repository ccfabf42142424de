package com.dalveren.addon.dynamicfeatures

import com.dalveren.addon.dynamicfeatures.bridge.react.RNDynamicFeaturesModule
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * Makes the React module of the dynamic feature downloads, which drives DynamicFeatureManager.
 */
class DynamicFeaturesAddon {

    fun createReactPackage(): ReactPackage =
        object : ReactPackage {
            override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
                listOf(RNDynamicFeaturesModule(reactContext))

            override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
                emptyList()
        }
}
