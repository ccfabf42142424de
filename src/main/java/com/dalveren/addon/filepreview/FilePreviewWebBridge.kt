/*
 * Web bridge package exposing a single PreviewFileBridge module, built from the context and
 * previewer passed in; getModules creates a fresh module list on every call.
 */
package com.dalveren.addon.filepreview

import android.content.Context
import com.dalveren.addon.filepreview.bridge.web.PreviewFileBridge
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage
import java.util.Collections

class FilePreviewWebBridge(
    private val context: Context,
    private val provider: FilePreviewer
) : WebBridgePackage() {

    override fun getModules(): List<BridgeModule<*, *>> =
        Collections.singletonList(
            PreviewFileBridge(
                context,
                provider
            )
        )
}
