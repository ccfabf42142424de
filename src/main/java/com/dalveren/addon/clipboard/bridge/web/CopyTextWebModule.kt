/*
 * Web bridge handler named copyTextToClipboard. It copies the request text through the
 * ClipboardProvider and answers with a success or failure ApiResponse.
 */
package com.dalveren.addon.clipboard.bridge.web

import android.content.Context
import com.dalveren.addon.clipboard.ClipboardProvider
import com.dalveren.addon.clipboard.proto.ClipboardRequest
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.common.JsonModel
import com.dalveren.web.sdk.bridge.internal.BridgeModule

/**
 * ApiResponse::class.java is a raw class, so it has to be cast to the generic type the base class
 * expects.
 */
@Suppress("UNCHECKED_CAST")
class CopyTextWebModule(
    context: Context,
    private val provider: ClipboardProvider,
) : BridgeModule<ClipboardRequest, ApiResponse<JsonModel>>(
    context,
    ClipboardRequest::class.java,
    ApiResponse::class.java as Class<ApiResponse<JsonModel>>
) {
    override fun getModuleName(): String = "copyTextToClipboard"
    override fun onBridgeCalled(request: ClipboardRequest?) {
        // A null request or null text yields false without calling the provider. Unlike the React
        // module, this handler does not catch exceptions from the provider.
        val success: Boolean = request?.text?.let { text ->
            provider.copyToClipboard(text, request.sensitive)
        } ?: false

        sendResponse(if (success) ApiResponse.success() else ApiResponse.failure())
    }
}
