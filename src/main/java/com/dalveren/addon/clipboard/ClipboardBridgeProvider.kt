/*
 * Supplies the web bridge with a single CopyTextWebModule. It reads the provider from the addon on
 * every getModules call.
 */
package com.dalveren.addon.clipboard

import android.content.Context
import com.dalveren.addon.clipboard.bridge.web.CopyTextWebModule
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.BridgeModuleProvider

class ClipboardBridgeProvider(private val context: Context, private val addon: ClipboardAddon) : BridgeModuleProvider() {
    override fun getModules(): List<BridgeModule<*, *>> =
        arrayListOf<BridgeModule<*, *>>(
            CopyTextWebModule(context, addon.provider)
        )
}
