/*
 * Bridge module named biometricStoreValue that forwards a store-value request from the web page to
 * the biometric authentication API and sends the API's callback response back to the page.
 */
package com.dalveren.app.web2.bridge.biometricauth

import android.content.Context
import com.dalveren.addon.biometricauth.BiometricAuthApi
import com.dalveren.addon.biometricauth.proto.BiometricStoreValueInput
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.common.JsonModel
import com.dalveren.web.sdk.bridge.internal.BridgeModule

class WBBiometricStoreValueModule(context: Context, val biometricAuth: BiometricAuthApi) :
        BridgeModule<BiometricStoreValueInput, ApiResponse<JsonModel>>(context, BiometricStoreValueInput::class.java, ApiResponse::class.java as Class<ApiResponse<JsonModel>>){

    override fun getModuleName(): String = "biometricStoreValue"

    override fun onBridgeCalled(request: BiometricStoreValueInput?) {
        try {
            // A null request sends nothing back to the page.
            request?.let {
                biometricAuth.authenticate(request) { response ->
                    sendResponse(response)
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while starting authenticate reach here; they are answered
            // with failure code 1 and the exception text.
            sendResponse(ApiResponse.failureWithCode(1, e.toString()))
        }
    }
}
