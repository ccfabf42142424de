/*
 * The React package that hands SSZMediaSDKRNModule to a React instance; the app adds it to the
 * packages of its React host so scripts can reach the media SDK. It also gives the SDK the
 * application context.
 */
package com.dalveren.sz.mediasdk.bridge.internal

import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class SSZMediaSDKReactPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        MediaSDKSupportLibrary.init(reactContext)
        return listOf(SSZMediaSDKRNModule(reactContext))
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        emptyList()
}
