/*
 * Biometric contract used by the bridges: the availability and stored-value checks return an
 * ApiResponse at once, while authenticate, confirmTransaction and requestValue report back through
 * a callback that receives an ApiResponse.
 */
package com.dalveren.addon.biometricauth;

import android.app.Activity;

import com.dalveren.addon.biometricauth.proto.BiometricCheckValueAvailableOutput;
import com.dalveren.addon.biometricauth.proto.BiometricDeviceAvailabilityOutput;
import com.dalveren.addon.biometricauth.proto.BiometricGetValueOutput;
import com.dalveren.addon.biometricauth.proto.BiometricStoreValueInput;
import com.dalveren.addon.common.ApiResponse;
import com.dalveren.addon.common.JsonModel;
import com.dalveren.app.biometricauth.model.BiometricGetValueInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface BiometricAuthApi {
    ApiResponse<BiometricDeviceAvailabilityOutput> getDeviceAvailability();
    void authenticate(BiometricStoreValueInput input, Function1<? super ApiResponse<JsonModel>, Unit> callback);
    void confirmTransaction(BiometricGetValueInput input, Function1<? super ApiResponse<BiometricGetValueOutput>, Unit> callback);
    void requestValue(String key, Function1<? super ApiResponse<JsonModel>, Unit> callback);
    ApiResponse<BiometricCheckValueAvailableOutput> checkValueAvailable(String key);
    /**
     * Builds an implementation for a given Activity, so each host Activity can get its own
     * instance, as the React helper does in onInit.
     */
    interface Factory {
        BiometricAuthApi create(Activity activity);
    }
}
