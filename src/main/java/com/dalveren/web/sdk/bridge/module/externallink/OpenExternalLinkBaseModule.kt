package com.dalveren.web.sdk.bridge.module.externallink

import android.content.Context
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.protocol.common.StatusResponse
import com.dalveren.web.sdk.bridge.protocol.externallink.OpenExternalLinkRequest

/**
 * Description: Open External Link Base Module
 */
abstract class OpenExternalLinkBaseModule(context: Context) :
    BridgeModule<OpenExternalLinkRequest, StatusResponse>(
        context, OpenExternalLinkRequest::class.java, StatusResponse::class.java
    ) {

    /**
     * Name under which this bridge method is exposed to web callers.
     */
    override fun getModuleName(): String {
        return "openExternalLink"
    }
}
