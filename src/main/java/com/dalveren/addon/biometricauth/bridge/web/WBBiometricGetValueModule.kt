/*
 * Handles the "biometricGetValue" bridge call by handing the whole input object to the biometric
 * API's confirmTransaction and returning the callback's ApiResponse to the web side.
 */
package com.dalveren.addon.biometricauth.bridge.web

import android.content.Context
import com.dalveren.addon.biometricauth.BiometricAuthApi
import com.dalveren.addon.biometricauth.proto.BiometricGetValueOutput
import com.dalveren.addon.common.ApiResponse
import com.dalveren.app.biometricauth.model.BiometricGetValueInput
import com.dalveren.web.sdk.bridge.internal.BridgeModule

class WBBiometricGetValueModule(context: Context?, private val biometricAuth: BiometricAuthApi) :
        BridgeModule<BiometricGetValueInput, ApiResponse<BiometricGetValueOutput>>(
            context,
            BiometricGetValueInput::class.java,
            ApiResponse::class.java as Class<ApiResponse<BiometricGetValueOutput>>
    ) {
    override fun getModuleName() = "biometricGetValue"

    override fun onBridgeCalled(input: BiometricGetValueInput?) {
        // No response is sent for a null input, so the web caller receives no reply.
        if (input == null) return

        try {
            biometricAuth.confirmTransaction(input) { sendResponse(it) }
        } catch (e: Exception) {
            // This covers only failures thrown before confirmTransaction returns; errors reported
            // later have to come through the callback.
            sendResponse(ApiResponse.failureWithCode(1, e.toString()))
        }
    }
}
