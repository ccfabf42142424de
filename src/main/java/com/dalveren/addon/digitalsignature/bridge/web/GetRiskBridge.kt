/*
 * Web-bridge module named getRisk that reports the provider's supported types, computed off the
 * calling thread.
 */
package com.dalveren.addon.digitalsignature.bridge.web

import android.content.Context
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.digitalsignature.DigitalSignatureProvider
import com.dalveren.addon.digitalsignature.proto.DigitalSignatureGetRiskResponse
import com.dalveren.react.sdk.util.BGThreadUtil
import com.dalveren.web.sdk.bridge.internal.BridgeModule

/**
 * A class literal cannot carry type arguments, so the raw ApiResponse class is cast to the
 * parameterized type; the cast is unchecked.
 */
class GetRiskBridge(context: Context?, val provider: DigitalSignatureProvider) : BridgeModule<Void?, ApiResponse<DigitalSignatureGetRiskResponse>>(context, Void::class.java, ApiResponse::class.java as Class<ApiResponse<DigitalSignatureGetRiskResponse>>) {
    /**
     * The input is Void and unused. The support check runs on the calling thread, so an
     * unsupported device is answered synchronously.
     */
    override fun onBridgeCalled(v: Void?) {
        try {
            if (!provider.isSupported(context)) {
                sendResponse(ApiResponse.failure())
                return
            }
            // Supported types are read on a background thread, and sendResponse() is called from that
            // thread. Exceptions inside run() are caught there and turned
            // into failure().
            BGThreadUtil.post(object : Runnable {
                override fun run() {
                    try {
                        val risk = DigitalSignatureGetRiskResponse(provider.getSupportedTypes())
                        sendResponse(ApiResponse.successWithData(risk))
                    } catch (e: Exception) {
                        sendResponse(ApiResponse.failure())
                    }
                }
            })
        } catch (e: Exception) {
            // This catch covers only the support check and the post call itself. Failures inside
            // run() are answered from the background thread.
            sendResponse(ApiResponse.failure())
        }
    }

    override fun getModuleName(): String {
        return "getRisk"
    }

}
