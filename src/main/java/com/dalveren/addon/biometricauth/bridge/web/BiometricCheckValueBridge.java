/*
 * Web bridge "biometricCheckValueAvailable": it reads the key from the page's input, asks the API
 * whether a value is stored for that key, and sends the resulting ApiResponse back.
 */
package com.dalveren.addon.biometricauth.bridge.web;

import android.content.Context;

import com.dalveren.addon.biometricauth.BiometricAuthApi;
import com.dalveren.addon.biometricauth.proto.BiometricCheckValueAvailableInput;
import com.dalveren.addon.biometricauth.proto.BiometricCheckValueAvailableOutput;
import com.dalveren.addon.common.ApiResponse;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class BiometricCheckValueBridge
        extends BridgeModule<
                            BiometricCheckValueAvailableInput,
                            ApiResponse<BiometricCheckValueAvailableOutput>> {
    public final BiometricAuthApi authProvider;
    @Override
    public String getModuleName() {
        return "biometricCheckValueAvailable";
    }

    public BiometricCheckValueBridge(Context context, BiometricAuthApi authProvider) {
        // Java has no class literal for a parameterized type, so the raw ApiResponse class is cast
        // through Class<?> to fit the generic super constructor; the cast is unchecked.
        super(
            context,
            BiometricCheckValueAvailableInput.class,
            (Class<ApiResponse<BiometricCheckValueAvailableOutput>>) (Class<?>) ApiResponse.class);
        this.authProvider = authProvider;
    }

    @Override
    public void onBridgeCalled(BiometricCheckValueAvailableInput key) {
        // A null input sends no response at all.
        if (key == null) {
            return;
        }
        try {
            ApiResponse response = authProvider.checkValueAvailable(key.getKey());
            this.sendResponse(response);
        } catch (Exception e) {
            // Any exception from the API becomes failure code 1 carrying the exception text, so a
            // thrown error still yields an answer to the page.
            this.sendResponse(ApiResponse.failureWithCode(1, e.toString()));
        }
    }
}
