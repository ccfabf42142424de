/*
 * Web-bridge module named getSoftToken that signs the request's uid with the provider and returns
 * the signature.
 */
package com.dalveren.addon.digitalsignature.bridge.web

import android.content.Context
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.digitalsignature.DigitalSignatureProvider
import com.dalveren.addon.digitalsignature.proto.DigitalSignatureGetSoftTokenRequest
import com.dalveren.addon.digitalsignature.proto.DigitalSignatureGetSoftTokenResponse
import com.dalveren.web.sdk.bridge.internal.BridgeModule

class GetSoftTokenBridge(context: Context?, val provider: DigitalSignatureProvider) : BridgeModule<DigitalSignatureGetSoftTokenRequest, ApiResponse<DigitalSignatureGetSoftTokenResponse>>(context, DigitalSignatureGetSoftTokenRequest::class.java, ApiResponse::class.java as Class<ApiResponse<DigitalSignatureGetSoftTokenResponse>>) {
    /**
     * The request arrives already typed as DigitalSignatureGetSoftTokenRequest, but it is nullable
     * in this override.
     */
    override fun onBridgeCalled(request: DigitalSignatureGetSoftTokenRequest?) {
        try {
            // The conditions are evaluated left to right. On an unsupported device the request is
            // never inspected, and a null request stops before uid is read. All three cases get
            // the same plain failure().
            if (!provider.isSupported(context) || request == null || request!!.uid == null) {
                sendResponse(ApiResponse.failure())
                return
            }
            // The signature is sent as returned, with no empty check.
            val signature = provider.signData(request.uid!!)
            sendResponse(ApiResponse.successWithData(DigitalSignatureGetSoftTokenResponse(signature)))
        } catch (e: Exception) {
            sendResponse(ApiResponse.failure())
        }
    }

    override fun getModuleName(): String {
        return "getSoftToken"
    }

}
