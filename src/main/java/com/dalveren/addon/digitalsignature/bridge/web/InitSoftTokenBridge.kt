package com.dalveren.addon.digitalsignature.bridge.web

import android.content.Context
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.digitalsignature.DigitalSignatureProvider
import com.dalveren.addon.digitalsignature.proto.DigitalSignatureInitSoftTokenRequest
import com.dalveren.addon.digitalsignature.proto.DigitalSignatureInitSoftTokenResponse
import com.dalveren.web.sdk.bridge.internal.BridgeModule

class InitSoftTokenBridge(context: Context?, val provider: DigitalSignatureProvider) : BridgeModule<DigitalSignatureInitSoftTokenRequest, ApiResponse<DigitalSignatureInitSoftTokenResponse>>(context, DigitalSignatureInitSoftTokenRequest::class.java, ApiResponse::class.java as Class<ApiResponse<DigitalSignatureInitSoftTokenResponse>>) {
    override fun handle(request: DigitalSignatureInitSoftTokenRequest?) {
        try {
            if (!provider.isSupported(context)) {
                respond(ApiResponse.failure())
                return
            }
            val sessionId: String? = request?.sessionId
            if (sessionId == null) {
                // Unlike the React module, these two failures carry distinct messages. An
                // unsupported device and caught exceptions still use plain failure() without a
                // message.
                respond(ApiResponse.failureWithMessage("Session ID missing"))
                return
            }
            val hashedData = provider.hashData(sessionId)
            // A null or empty hash is treated as a failed init, not as success with empty data.
            if (hashedData.isNullOrEmpty()) {
                respond(ApiResponse.failureWithMessage("Init soft-token failed"))
                return
            }
            respond(ApiResponse.successWithData(DigitalSignatureInitSoftTokenResponse(true, hashedData)))
        } catch (e: Exception) {
            respond(ApiResponse.failure())
        }
    }

    override fun getMethodName(): String {
        return "initSoftToken"
    }

}
