/*
 * Turns a FilePreview.Factory into a BridgeProvider for file preview. createModules runs the
 * factory's init only when a context is given. FilePreviewModules then returns a single
 * FilePreviewBridge when both the context and the FilePreview are non-null, and otherwise an empty
 * list.
 */
package com.dalveren.sz.livechat.addon.filepreview

import android.content.Context
import com.dalveren.sz.livechat.addon.common.BridgeProvider
import com.dalveren.sz.livechat.addon.common.CommonBridge
import com.dalveren.sz.livechat.addon.filepreview.bridge.web.FilePreviewBridge
import java.util.Collections

open class FilePreviewModuleProvider(private val provider: FilePreview.Factory) {

    class FilePreviewModules(private val context: Context?, private val filePreview: FilePreview?) :
        BridgeProvider() {
        override fun getBridges(): List<CommonBridge<*, *>> {
            return if (context != null && filePreview != null) {
                Collections.singletonList(FilePreviewBridge(context, filePreview))
            } else {
                emptyList()
            }
        }
    }

    open fun createModules(context: Context?): BridgeProvider {
        // Each call runs provider.init again, because no result is cached.
        return FilePreviewModules(context, context?.let { provider.init(it) })
    }

}
