/*
 * Packages file preview for two hosts, React Native and a web bridge, both fed by the same
 * FilePreviewerFactory. The React path hands the factory itself to RNFilePreviewModule, which
 * builds a previewer later for each host activity. The web path builds its previewer at once from
 * the context it is given.
 */
package com.dalveren.addon.filepreview

import android.content.Context
import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.dalveren.addon.filepreview.FilePreviewer.FilePreviewerFactory
import com.dalveren.addon.filepreview.bridge.react.RNFilePreviewModule
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage
import java.util.Collections

/**
 * This add-on provides the ability to preview file
 *
 * @property factory Creates the [FilePreviewer] for a context
 */
open class FilePreviewAddon(protected val factory: FilePreviewerFactory) {

    /**
     * Each call returns a new package that exposes exactly one native module and no view managers.
     */
    open fun createReactPackage(): ReactPackage {
        return object : ReactPackage {
            override fun createNativeModules(context: ReactApplicationContext): List<NativeModule> {
                return Collections.singletonList(
                    RNFilePreviewModule(context, factory)
                )
            }

            override fun createViewManagers(context: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
                return emptyList()
            }
        }
    }

    open fun createWebBridge(context: Context): WebBridgePackage {
        return FilePreviewWebBridge(context, factory.init(context))
    }
}
