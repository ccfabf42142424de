package com.dalveren.addon.location

import com.dalveren.addon.location.bridge.react.RNLocationModule
import com.dalveren.addon.permissions.PermissionAddon
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * Makes the React location module; its permission requests go through the permission addon.
 */
class LocationAddon(val provider: LocationService, private val permissionAddon: PermissionAddon) {

    fun createReactPackage(): ReactPackage =
        object : ReactPackage {
            override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
                listOf(RNLocationModule(reactContext, provider, permissionAddon))

            override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
                emptyList()
        }
}
