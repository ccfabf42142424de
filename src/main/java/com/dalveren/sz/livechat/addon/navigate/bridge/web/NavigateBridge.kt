/*
 * Connects a web bridge module named "navigate" to a NavigateHandler: each parsed NavigateRequest
 * is passed to the handler along with the bridge's context.
 */
package com.dalveren.sz.livechat.addon.navigate.bridge.web

import android.content.Context
import com.dalveren.sz.livechat.addon.common.CommonBridge
import com.dalveren.sz.livechat.addon.common.proto.ApiResponse
import com.dalveren.sz.livechat.addon.common.proto.CommonProtoAddon
import com.dalveren.sz.livechat.addon.navigate.NavigateHandler
import com.dalveren.web.sdk.bridge.protocol.navigation.NavigateRequest

/**
 * The cast from the raw ApiResponse class to its generic form cannot be checked at runtime because
 * of type erasure, which is why the warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
class NavigateBridge(context: Context, @JvmField val navigator: NavigateHandler) :
    CommonBridge<NavigateRequest, ApiResponse<CommonProtoAddon>>(
        context,
        NavigateRequest::class.java,
        ApiResponse::class.java as Class<ApiResponse<CommonProtoAddon>>
    ) {

    override fun onBridgeCalled(request: NavigateRequest) {
        navigator.navigate(context, request)
    }

    override fun getModuleName(): String {
        return "navigate"
    }
}
