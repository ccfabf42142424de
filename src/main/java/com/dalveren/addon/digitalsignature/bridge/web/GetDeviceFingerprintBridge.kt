/*
 * Web-bridge module named getDeviceFingerprint that returns the provider's device identifier to
 * page script.
 */
package com.dalveren.addon.digitalsignature.bridge.web

import android.content.Context
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.digitalsignature.DigitalSignatureProvider
import com.dalveren.addon.digitalsignature.proto.DigitalSignatureGetFingerprintResponse
import com.dalveren.web.sdk.bridge.internal.BridgeModule

/**
 * Web counterpart of the React getDeviceFingerprint. It takes no input, and each path calls
 * sendResponse() once, with caught exceptions mapped to failure().
 */
class GetDeviceFingerprintBridge(context: Context?, val provider: DigitalSignatureProvider) : BridgeModule<Void?, ApiResponse<DigitalSignatureGetFingerprintResponse>>(context, Void::class.java, ApiResponse::class.java as Class<ApiResponse<DigitalSignatureGetFingerprintResponse>>) {
    /**
     * The input type is Void, so v carries nothing and is not read. An unsupported device gets
     * failure() before getDeviceIdentifier is called.
     */
    override fun onBridgeCalled(v: Void?) {
        try {
            if (!provider.isSupported(context)) {
                sendResponse(ApiResponse.failure())
                return
            }
            // context here is the one handed to BridgeModule, not a React context.
            val identifier = provider.getDeviceIdentifier(context)
            sendResponse(ApiResponse.successWithData(DigitalSignatureGetFingerprintResponse(identifier)))
        } catch (e: Exception) {
            sendResponse(ApiResponse.failure())
        }
    }

    /**
     * This string matches the React method name, so both bridges expose the same call.
     */
    override fun getModuleName(): String {
        return "getDeviceFingerprint"
    }

}
