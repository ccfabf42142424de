/*
 * Connects one FilePicker instance to two front ends: a React Native package and a web bridge
 * provider. The package creates an RNFilePickerModule whose helper factory wraps this manager. The
 * web provider creates a PickFileHandler bound to the same manager and the given context. Both
 * paths therefore share whatever pick state the manager holds.
 */
package com.dalveren.addon.filepicker

import android.content.Context
import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.dalveren.addon.filepicker.bridge.react.FilePickerHelper
import com.dalveren.addon.filepicker.bridge.react.RNFilePickerModule
import com.dalveren.addon.filepicker.bridge.web.PickFileHandler
import com.dalveren.react.sdk.activity.IReactHost
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.BridgeModuleProvider

abstract class FilePickerPlugin(val manager: FilePicker) {

    open fun createReactPackage(): ReactPackage {
        return object : ReactPackage {
            override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
                return listOf(
                    RNFilePickerModule(
                        reactContext,
                        object : FilePickerHelper.HelperFactory {
                            // The host argument is ignored, and every call builds a new helper
                            // around the shared manager.
                            override fun onCreate(host: IReactHost?): FilePickerHelper {
                                return FilePickerHelper(manager)
                            }
                        }
                    )
                )
            }

            /**
             * This package contributes native modules only, with no views.
             */
            override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
                return emptyList()
            }
        }
    }

    /**
     * Each getModules call builds a new handler list tied to the context passed here.
     */
    open fun createWebBridge(context: Context) = object: BridgeModuleProvider() {
        override fun getModules(): List<BridgeModule<*, *>> {
            return listOf(PickFileHandler(context, manager))
        }
    }
}
