/*
 * Bridges a script-facing biometric API onto a key-value store and a biometric prompt controller.
 * Writes either go straight to the store or, when authorization is required, wait behind a prompt
 * whose StoreValueAuthCallback performs the write. Reads in confirmTransaction always go through
 * the prompt, and GetValueAuthCallback fetches the value once authentication succeeds. The
 * availability and key-existence checks return an ApiResponse directly, while the other operations
 * answer through the caller's callback, sometimes after the prompt closes. The activity, the store
 * and the one controller built at construction are shared by every request and by both inner
 * callbacks.
 */
package com.dalveren.addon.biometricauth.impl

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi
import com.facebook.react.bridge.UiThreadUtil
import com.dalveren.addon.biometricauth.BiometricAuthApi
import com.dalveren.addon.biometricauth.impl.store.BiometricAuthStore
import com.dalveren.addon.biometricauth.proto.BiometricCheckValueAvailableOutput
import com.dalveren.addon.biometricauth.proto.BiometricDeviceAvailabilityOutput
import com.dalveren.addon.biometricauth.proto.BiometricGetValueOutput
import com.dalveren.addon.biometricauth.proto.BiometricStoreValueInput
import com.dalveren.addon.biometricauth.proto.ErrorCodeMapper
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.common.JsonModel
import com.dalveren.app.biometricauth.model.BiometricGetValueInput
import com.dalveren.biometricauth.AuthCallback
import com.dalveren.biometricauth.BiometricController
import com.dalveren.biometricauth.BiometricControllerFactory

/**
 * The activity is both the source of the controller and the finishing check before each prompt,
 * and the store is reached from the outer methods and from the inner callbacks.
 */
internal class BiometricAuthProvider(
    private val activity: Activity,
    private val store: BiometricAuthStore) : BiometricAuthApi {

    /**
     * Built once in the constructor, so every prompt request reuses this controller and only swaps
     * in a fresh callback through configurePrompt.
     */
    private val biometricAuthManager: BiometricController = BiometricControllerFactory.create(activity)

    override fun authenticate(input: BiometricStoreValueInput, callback: (ApiResponse<JsonModel>) -> Unit) {
        // Below API 18 the call fails with code 1 before the store or prompt is touched, and the
        // other entry points except getDeviceAvailability repeat this guard.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            callback(ApiResponse.failureWithCode(1, "This bridge cannot be used below API 18."))
            return
        }
        // When authorization is required, the value is written only in
        // StoreValueAuthCallback.onSuccess. This branch always returns without writing, and the
        // result is reported through the callback.
        if (input.authRequired) {
            if (!activity.isFinishing) {
                // Prompt setup is posted to the UI thread, so authenticate returns at once and the
                // caller's callback runs later from StoreValueAuthCallback.
                UiThreadUtil.runOnUiThread { 
                    biometricAuthManager.configurePrompt { biometricPrompt ->
                        biometricPrompt.title = input.uiCustomisation?.title
                        biometricPrompt.subtitle = input.uiCustomisation?.contentMessage
                        biometricPrompt.description = input.uiCustomisation?.helpText
                        biometricPrompt.negativeText = input.uiCustomisation?.cancelButton
                        biometricPrompt.confirmText = input.uiCustomisation?.successMessage
                        // The callback captures this request and its caller callback, so each
                        // prompt reports only to the request that opened it.
                        biometricPrompt.callback = StoreValueAuthCallback(input, callback)
                    }
                }
            } else {
                callback(ApiResponse.failureWithCode(1, "Activity is finishing."))
            }
            return
        }
        try {
            // A null key makes the !! throw, and the catch below turns that into code 1, for
            // example "Exception while putting value for key null. " followed by the exception
            // message. A store failure with a null error falls back to the default text.
            store.put(input.key!!, input.value) { success, error -> 
                if (success) {
                    callback(ApiResponse.success())
                } else {
                    callback(ApiResponse.failureWithCode(1, error ?: "Storing value failed."))
                }
            }
        } catch (e: Exception) {
            callback(ApiResponse.failureWithCode(1, "Exception while putting value for key ${input.key}. ${e.message}"))
        }
    }

    override fun getDeviceAvailability(): ApiResponse<BiometricDeviceAvailabilityOutput> {
        // status 0: not available, 2: available but not enabled, 1: available and enabled
        val output: BiometricDeviceAvailabilityOutput
        // Availability is tested before enablement, so a device without biometrics reports status
        // 0 whatever isEnabled would return.
        if (!biometricAuthManager.isAvailable()) {
            output = BiometricDeviceAvailabilityOutput(status = 0)
        } else if (!biometricAuthManager.isEnabled()) {
            output = BiometricDeviceAvailabilityOutput(1, 2)
        } else {
            output = BiometricDeviceAvailabilityOutput(1, 1)
        }
        return ApiResponse.successWithData(output)
    }

    override fun requestValue(key: String, callback: (ApiResponse<JsonModel>) -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            callback(ApiResponse.failureWithCode(1, "This bridge cannot be used below API 18."))
            return
        }
        // A missing key yields code 7 and nothing is written.
        if (!store.hasKey(key)) {
            callback(ApiResponse.failureWithCode(7, "Key $key not found."))
            return
        }
        // The key is overwritten with null without showing any prompt, and a store failure is
        // reported with the deletion wording.
        store.put(key, null) { success, error ->
            if (success) {
                callback(ApiResponse.success())
            } else {
                callback(ApiResponse.failureWithCode(1, error ?: "Deleting value failed."))
            }
        }
    }

    override fun checkValueAvailable(key: String): ApiResponse<BiometricCheckValueAvailableOutput> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return ApiResponse.failureWithCode(1, "This bridge cannot be used below API 18.")
        }
        // Only the presence of the key is checked: 1 if the store has it, else 0. No prompt is
        // shown and the value is not read.
        val status = if(store.hasKey(key)) { 1 }  else {0} 
        return ApiResponse.successWithData(BiometricCheckValueAvailableOutput(status = status))
    }

    override fun confirmTransaction(input: BiometricGetValueInput, callback: (ApiResponse<BiometricGetValueOutput>) -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            callback(ApiResponse.failureWithCode(1, "This bridge cannot be used below API 18."))
            return
        }
        // This !! sits outside any try, so a null key throws to the caller instead of reaching the
        // callback.
        if (!store.hasKey(input.key!!)) {
            callback(ApiResponse.failureWithCode(7, "Key ${input.key} not found."))
            return
        }
        if (!activity.isFinishing) {
            UiThreadUtil.runOnUiThread {
                biometricAuthManager.configurePrompt { biometricPrompt ->
                    biometricPrompt.title = input.uiCustomisation?.title
                    biometricPrompt.subtitle = input.uiCustomisation?.contentMessage
                    biometricPrompt.description = input.uiCustomisation?.helpText
                    biometricPrompt.negativeText = input.uiCustomisation?.cancelButton
                    biometricPrompt.confirmText = input.uiCustomisation?.successMessage
                    biometricPrompt.callback = GetValueAuthCallback(input, callback)
                }
            }
        } else {
            callback(ApiResponse.failureWithCode(1, "Activity is finishing."))
        }
    }

    /**
     * Being an inner class lets it read the outer store after authentication succeeds.
     */
    @RequiresApi(18)
    private inner class GetValueAuthCallback(
        val model: BiometricGetValueInput,
        val callback: (ApiResponse<BiometricGetValueOutput>) -> Unit) : AuthCallback {

        override fun onFail(errorCode: Int, errorMsg: String) {
            // The controller's error code is translated through ErrorCodeMapper, and the message
            // is passed on unchanged.
            val bridgeErrorCode = ErrorCodeMapper.INSTANCE.mapErrorCode(errorCode)
            callback(ApiResponse.failureWithCode(bridgeErrorCode, errorMsg))
        }

        override fun onSuccess() {
            try {
                // A null value counts as failure even when error is also null, in which case the
                // generic message naming the key is sent.
                store.get(model.key!!) { value, error ->
                    if (value != null) {
                        callback(ApiResponse.successWithData(BiometricGetValueOutput(value = value)))
                    } else {
                        callback(ApiResponse.failureWithCode(1, error ?: "Unknown error while getting value for key ${model.key}." ))
                    }
                }
            } catch (e: Exception) {
                callback(ApiResponse.failureWithCode(1, "Exception while getting value for key ${model.key}. ${e.message}"))
            }
            return
        }
    }

    @RequiresApi(18)
    private inner class StoreValueAuthCallback(
        val request: BiometricStoreValueInput,
        val callback: (ApiResponse<JsonModel>) -> Unit) : AuthCallback {

        override fun onFail(errorCode: Int, errorMsg: String) {
            // Failed or cancelled authentication never reaches the store, and the caller gets the
            // mapped code.
            val bridgeErrorCode = ErrorCodeMapper.INSTANCE.mapErrorCode(errorCode)
            callback(ApiResponse.failureWithCode(bridgeErrorCode, errorMsg))
        }

        override fun onSuccess() {
            try {
                // As in authenticate, a null key or a throwing store ends in a code 1 failure
                // rather than an exception escaping the prompt callback.
                store.put(request.key!!, request.value) { success, error ->
                    if (success) {
                        callback(ApiResponse.success())
                    } else {
                        callback(ApiResponse.failureWithCode(1, error ?: "Storing value failed."))
                    }
                }
            } catch (e: Exception) {
                callback(ApiResponse.failureWithCode(1, "Exception while putting value for key ${request.key}. ${e.message}"))
            }
            return
        }
    }
}
