package com.dalveren.addon.application

import com.dalveren.addon.application.bridge.react.RNApplicationModule
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * Makes the React module that answers app and device facts from the host's provider.
 */
class ApplicationAddon(val provider: ApplicationProvider) {

    fun createReactPackage(): ReactPackage =
        object : ReactPackage {
            override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
                listOf(RNApplicationModule(reactContext, provider))

            override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
                emptyList()
        }
}
