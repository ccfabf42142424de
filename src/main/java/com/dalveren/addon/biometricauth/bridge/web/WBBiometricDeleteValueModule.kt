/*
 * Serves web bridge calls named "biometricGetValue" by passing the decoded input to the biometric
 * API's confirmTransaction and relaying the response that its callback delivers through
 * sendResponse.
 */
package com.dalveren.addon.biometricauth.bridge.web

import android.content.Context
import com.dalveren.addon.biometricauth.BiometricAuthApi
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.common.JsonModel
import com.dalveren.app.biometricauth.model.BiometricDeleteValueAvailableInput
import com.dalveren.web.sdk.bridge.internal.BridgeModule

class WBBiometricDeleteValueModule(
    context: Context?,
    private val biometricAuth: BiometricAuthApi
) :
    BridgeModule<BiometricDeleteValueAvailableInput, ApiResponse<JsonModel>>(
        context,
        BiometricDeleteValueAvailableInput::class.java,
        ApiResponse::class.java as Class<ApiResponse<JsonModel>>
) {
    override fun getModuleName() = "biometricDeleteValue"

    override fun onBridgeCalled(input: BiometricDeleteValueAvailableInput?) {
        // A null input ends the call without sending any response.
        if (input == null) return

        try {
            biometricAuth.requestValue(input.key) { sendResponse(it) }
        } catch (e: Exception) {
            // Only exceptions thrown synchronously by requestValue are caught here, and they are
            // reported as failure code 1 with the exception's text.
            sendResponse(ApiResponse.failureWithCode(1, e.toString()))
        }
    }
}
