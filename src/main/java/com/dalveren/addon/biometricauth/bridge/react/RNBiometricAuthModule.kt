/*
 * Exposes biometric operations to React Native under the name GABiometricAuth, using the provider
 * reached through a BiometricAuthReactHelper built from the host and the factory. Each method
 * parses its JSON argument where it takes one, calls the provider and settles the promise through
 * a PromiseResolver. No method rejects: a thrown exception, or a missing helper or provider,
 * resolves with ApiResponse.failureWithCode, code 1, and a message. The check and availability
 * calls resolve with the provider's return value, while delete, get and store pass
 * resolver::resolve as a callback, so the promise settles when the provider calls back.
 */
package com.dalveren.addon.biometricauth.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.biometricauth.BiometricAuthApi
import com.dalveren.addon.biometricauth.proto.BiometricCheckValueAvailableInput
import com.dalveren.addon.biometricauth.proto.BiometricStoreValueInput
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.common.GsonHolder
import com.dalveren.app.biometricauth.model.BiometricDeleteValueAvailableInput
import com.dalveren.app.biometricauth.model.BiometricGetValueInput
import com.dalveren.react.sdk.activity.IReactHost
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseLifecycleModule

@ReactModule(name = "GABiometricAuth")
class RNBiometricAuthModule(
    reactContext: ReactApplicationContext,
    private val factory: BiometricAuthApi.Factory
) : ReactBaseLifecycleModule<BiometricAuthReactHelper>(reactContext) {
    override fun getName(): String = "GABiometricAuth"

    @ReactMethod
    fun biometricCheckValueAvailable(tag: Int, paramStr: String, promise: Promise) {
        // With no helper or provider the promise resolves with a failure.
        helper?.provider?.let {
            val resolver = PromiseResolver<Any>(promise)
            try {
                // If Gson yields null for paramStr, reading param.key throws, and the catch below
                // resolves a failure carrying the exception text.
                val param = GsonHolder.GSON.fromJson(paramStr, BiometricCheckValueAvailableInput::class.java)
                resolver.resolve(it.checkValueAvailable(param.key))
            } catch (e: Exception) {
                // Code 1 is used for every failure in this module, so callers can tell failures
                // apart only by the message.
                resolver.resolve(ApiResponse.failureWithCode<Any>(1, e.toString()))
            }
        } ?: PromiseResolver<Any>(promise).resolve(ApiResponse.failureWithCode<Any>(1, "Biometric provider unavailable"))
    }

    @ReactMethod
    fun biometricDeleteValue(tag: Int, paramStr: String, promise: Promise) {
        val resolver = PromiseResolver<Any>(promise)
        try {
            // Deletion is handed to the provider's requestValue with only the parsed key.
            val param = GsonHolder.GSON.fromJson(paramStr, BiometricDeleteValueAvailableInput::class.java)
            // The result comes back through the callback. A null helper or provider resolves
            // with a failure.
            helper?.provider?.requestValue(param.key, resolver::resolve)
                ?: resolver.resolve(ApiResponse.failureWithCode<Any>(1, "Biometric provider unavailable"))
        } catch (e: Exception) {
            resolver.resolve(ApiResponse.failureWithCode<Any>(1, e.toString()))
        }
    }

    @ReactMethod
    fun biometricDeviceAvailability(tag: Int, paramStr: String, promise: Promise) {
        helper?.provider?.let {
            val resolver = PromiseResolver<Any>(promise)
            try {
                // Takes no input, so paramStr is never parsed here.
                resolver.resolve(it.getDeviceAvailability())
            } catch (e: Exception) {
                resolver.resolve(ApiResponse.failureWithCode<Any>(1, e.toString()))
            }
        } ?: PromiseResolver<Any>(promise).resolve(ApiResponse.failureWithCode<Any>(1, "Biometric provider unavailable"))
    }

    @ReactMethod
    fun biometricGetValue(tag: Int, paramStr: String, promise: Promise) {
        // Only this method checks the tag; on a mismatch it returns before any resolver exists,
        // and the promise is left unsettled.
        if (!isMatchingReactTag(tag)) return
        val resolver = PromiseResolver<Any>(promise)
        try {
            val param = GsonHolder.GSON.fromJson(paramStr, BiometricGetValueInput::class.java)
            // confirmTransaction receives the whole parsed input, not just a key.
            helper?.provider?.confirmTransaction(param, resolver::resolve)
                ?: resolver.resolve(ApiResponse.failureWithCode<Any>(1, "Biometric provider unavailable"))
        } catch (e: Exception) {
            resolver.resolve(ApiResponse.failureWithCode<Any>(1, e.toString()))
        }
    }

    @ReactMethod
    fun biometricStoreValue(tag: Int, paramStr: String, promise: Promise) {
        val resolver = PromiseResolver<Any>(promise)
        try {
            val param = GsonHolder.GSON.fromJson(paramStr, BiometricStoreValueInput::class.java)
            // authenticate receives the whole store input, and it settles the promise through the
            // callback.
            helper?.provider?.authenticate(param, resolver::resolve)
                ?: resolver.resolve(ApiResponse.failureWithCode<Any>(1, "Biometric provider unavailable"))
        } catch (e: Exception) {
            resolver.resolve(ApiResponse.failureWithCode<Any>(1, e.toString()))
        }
    }

    /**
     * Each helper is built from the given host and the factory passed to this module's
     * constructor.
     */
    override fun initHelper(reactHost: IReactHost): BiometricAuthReactHelper = BiometricAuthReactHelper(reactHost, factory)

}
