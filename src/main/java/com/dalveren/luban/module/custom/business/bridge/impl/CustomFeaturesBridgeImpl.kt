/*
 * The React Native package that registers RNCustomEventFeaturesModule, through which JS posts
 * custom events; it adds no view managers.
 */
package com.dalveren.luban.module.custom.business.bridge.impl

import com.dalveren.luban.module.custom.business.bridge.react.RNCustomEventFeaturesModule
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

internal object CustomFeaturesBridgeImpl {

    fun createReactPackage(): ReactPackage = object : ReactPackage {
        override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
            listOf(RNCustomEventFeaturesModule(reactContext))

        override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
    }
}
