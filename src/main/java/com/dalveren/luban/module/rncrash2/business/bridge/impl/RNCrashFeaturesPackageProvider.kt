/*
 * The React Native package that registers RNCrashFeaturesModule, through which JS reports its
 * crashes; it adds no view managers.
 */
package com.dalveren.luban.module.rncrash2.business.bridge.impl

import com.dalveren.luban.module.rncrash2.business.bridge.react.RNCrashFeaturesModule
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

internal object RNCrashFeaturesPackageProvider {

    fun provide(): ReactPackage = object : ReactPackage {
        override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
            listOf(RNCrashFeaturesModule(reactContext))

        override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
    }
}
