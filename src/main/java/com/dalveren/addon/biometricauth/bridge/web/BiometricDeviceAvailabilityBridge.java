/*
 * Web bridge "biometricDeviceAvailability": it ignores its argument, asks the API for device
 * availability, and sends the ApiResponse back.
 */
package com.dalveren.addon.biometricauth.bridge.web;

import android.content.Context;

import com.dalveren.addon.biometricauth.BiometricAuthApi;
import com.dalveren.addon.biometricauth.proto.BiometricDeviceAvailabilityOutput;
import com.dalveren.addon.common.ApiResponse;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class BiometricDeviceAvailabilityBridge
        extends BridgeModule<Object, ApiResponse<BiometricDeviceAvailabilityOutput>> {
    public final BiometricAuthApi authProvider;
    @Override
    public String getModuleName() {
        return "biometricDeviceAvailability";
    }

    public BiometricDeviceAvailabilityBridge(Context context, BiometricAuthApi authProvider) {
        // Object.class accepts any payload, since none is read; the response class goes through
        // Class<?> because a parameterized class literal cannot be written.
        super(context,
                Object.class,
                (Class<ApiResponse<BiometricDeviceAvailabilityOutput>>) (Class<?>) ApiResponse.class);
        this.authProvider = authProvider;
    }

    @Override
    public void onBridgeCalled(Object arg) {
        try {
            ApiResponse response = authProvider.getDeviceAvailability();
            this.sendResponse(response);
        } catch (Exception e) {
            // Exceptions become failure code 1 with the exception text, the same shape the
            // check-value bridge sends.
            this.sendResponse(ApiResponse.failureWithCode(1, e.toString()));
        }
    }
}
