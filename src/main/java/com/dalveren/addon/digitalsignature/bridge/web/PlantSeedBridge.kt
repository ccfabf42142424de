/*
 * Web-bridge module named plantSeed that passes uid, sessionId and seed from the request to the
 * provider's verifySignature and returns the outcome.
 */
package com.dalveren.addon.digitalsignature.bridge.web

import android.content.Context
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.digitalsignature.DigitalSignatureProvider
import com.dalveren.addon.digitalsignature.proto.DigitalSignaturePlantSeedRequest
import com.dalveren.addon.digitalsignature.proto.DigitalSignaturePlantSeedResponse
import com.dalveren.web.sdk.bridge.internal.BridgeModule

class PlantSeedBridge(context: Context?, val provider: DigitalSignatureProvider) : BridgeModule<DigitalSignaturePlantSeedRequest, ApiResponse<DigitalSignaturePlantSeedResponse>>(context, DigitalSignaturePlantSeedRequest::class.java, ApiResponse::class.java as Class<ApiResponse<DigitalSignaturePlantSeedResponse>>) {
    override fun onBridgeCalled(request: DigitalSignaturePlantSeedRequest?) {
        try {
            // An unsupported device, a null request or any null field gives plain failure()
            // without calling verifySignature. The checks stop at the first one that fails.
            if (!provider.isSupported(context) || request == null || request!!.sessionId == null || request!!.uid == null || request!!.seed == null) {
                sendResponse(ApiResponse.failure())
                return
            }
            // The argument order is uid, sessionId, seed, the same as the React plantSeed. A false
            // result is still sent as successWithData, so the caller must read the flag in the
            // payload.
            val success = provider.verifySignature(request!!.uid!!, request!!.sessionId!!, request!!.seed!!)
            sendResponse(ApiResponse.successWithData(DigitalSignaturePlantSeedResponse(success)))
        } catch (e: Exception) {
            sendResponse(ApiResponse.failure())
        }
    }

    override fun getModuleName(): String {
        return "plantSeed"
    }

}
