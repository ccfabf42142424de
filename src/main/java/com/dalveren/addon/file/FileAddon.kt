/*
 * Exposes one file provider to two hosts: a React Native package holding a single RNFileModule,
 * and a web bridge package with open, close, read, read-line and write bridges. Both paths call
 * the factory's init to obtain a FileProvider when the host asks for modules, so each module set
 * gets the provider created at that moment.
 */
package com.dalveren.addon.file

import android.content.Context
import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.dalveren.addon.file.bridge.react.RNFileModule
import com.dalveren.addon.file.bridge.web.CloseFileBridge
import com.dalveren.addon.file.bridge.web.OpenFileBridge
import com.dalveren.addon.file.bridge.web.ReadFromFileBridge
import com.dalveren.addon.file.bridge.web.ReadLineFromFileBridge
import com.dalveren.addon.file.bridge.web.WriteToFileBridge
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.BridgePackage
import java.util.Collections

open class FileAddon(val provider: FileProvider.FileProviderFactory) {
    open fun createReactPackage(): ReactPackage {
        return object : ReactPackage {
            override fun createNativeModules(context: ReactApplicationContext): List<NativeModule> {
                // init receives the application context rather than the React context itself.
                return Collections.singletonList(
                        RNFileModule(context, provider.init(context.applicationContext))
                )
            }

            /**
             * No native views are contributed, only the module.
             */
            override fun createViewManagers(context: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
                return emptyList()
            }
        }
    }

    open fun createWebPackage(context: Context): BridgePackage {
        return object : BridgePackage() {
            override fun getModules(): List<BridgeModule<*, *>> {
                // The local val shadows the factory property; init runs on every getModules call
                // and all five bridges share the provider it returns.
                val provider = provider.init(context)
                return listOf<BridgeModule<*, *>>(
                        OpenFileBridge(context, provider),
                        CloseFileBridge(context, provider),
                        ReadFromFileBridge(context, provider),
                        ReadLineFromFileBridge(context, provider),
                        WriteToFileBridge(context, provider))
            }
        }
    }
}
