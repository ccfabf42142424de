/*
 * Web-bridge module named initSoftToken that hashes the request's session ID through the provider
 * and returns the hash with a true flag.
 */
package com.dalveren.addon.digitalsignature.bridge.web

import android.content.Context
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.digitalsignature.DigitalSignatureProvider
import com.dalveren.addon.digitalsignature.proto.DigitalSignatureInitSoftTokenRequest
import com.dalveren.addon.digitalsignature.proto.DigitalSignatureInitSoftTokenResponse
import com.dalveren.web.sdk.bridge.internal.BridgeModule

class InitSoftTokenBridge(context: Context?, val provider: DigitalSignatureProvider) : BridgeModule<DigitalSignatureInitSoftTokenRequest, ApiResponse<DigitalSignatureInitSoftTokenResponse>>(context, DigitalSignatureInitSoftTokenRequest::class.java, ApiResponse::class.java as Class<ApiResponse<DigitalSignatureInitSoftTokenResponse>>) {
    override fun onBridgeCalled(request: DigitalSignatureInitSoftTokenRequest?) {
        try {
            // An unsupported device and caught exceptions both get plain failure(), without a
            // message.
            if (!provider.isSupported(context)) {
                sendResponse(ApiResponse.failure())
                return
            }
            // Unlike the React initSoftToken, a missing sessionId gets failureWithMessage, so the
            // page can tell it apart from an unsupported device.
            val sessionId: String? = request?.sessionId
            if (sessionId == null) {
                sendResponse(ApiResponse.failureWithMessage("Session ID missing"))
                return
            }
            val hashedData = provider.hashData(sessionId)
            // A null hash or "" ends here with a reason text. As a result, the success response
            // below is only sent with a non-empty hash.
            if (hashedData.isNullOrEmpty()) {
                sendResponse(ApiResponse.failureWithMessage("Init soft-token failed"))
                return
            }
            sendResponse(ApiResponse.successWithData(DigitalSignatureInitSoftTokenResponse(true, hashedData)))
        } catch (e: Exception) {
            sendResponse(ApiResponse.failure())
        }
    }

    override fun getModuleName(): String {
        return "initSoftToken"
    }

}
