/*
 * Exposes the digital-signature provider to React Native as promise-based methods, registered
 * under NAME. Each method first checks provider.isSupported against the React application context.
 * Where input is needed, it parses the JSON params string with JsonModel.fromJson. It then calls
 * one provider operation and resolves the promise with an ApiResponse through a PromiseResolver.
 * Every path shown resolves rather than rejects: unsupported devices, missing fields and caught
 * exceptions all come back as failure(), so JavaScript callers must inspect the response instead
 * of catching. Only getRisk does its provider work on a background thread through BGThreadUtil.
 */
package com.dalveren.addon.digitalsignature.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.common.JsonModel
import com.dalveren.addon.digitalsignature.DigitalSignatureProvider
import com.dalveren.addon.digitalsignature.proto.DigitalSignatureGetFingerprintResponse
import com.dalveren.addon.digitalsignature.proto.DigitalSignatureGetRiskResponse
import com.dalveren.addon.digitalsignature.proto.DigitalSignatureGetSoftTokenRequest
import com.dalveren.addon.digitalsignature.proto.DigitalSignatureGetSoftTokenResponse
import com.dalveren.addon.digitalsignature.proto.DigitalSignatureInitSoftTokenRequest
import com.dalveren.addon.digitalsignature.proto.DigitalSignatureInitSoftTokenResponse
import com.dalveren.addon.digitalsignature.proto.DigitalSignaturePlantSeedRequest
import com.dalveren.addon.digitalsignature.proto.DigitalSignaturePlantSeedResponse
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.util.BGThreadUtil

/**
 * The annotation and getName() both read NAME, so the module is registered and looked up under one
 * string.
 */
@ReactModule(name = RNDigitalSignatureModule.NAME)
class RNDigitalSignatureModule(context: ReactApplicationContext?, private val provider: DigitalSignatureProvider) : ReactContextBaseJavaModule(context) {

    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun getDeviceFingerprint(params: String?, promise: Promise) {
        // Each method builds its own resolver around the promise, typed to the response it
        // returns.
        val resolver = PromiseResolver<ApiResponse<DigitalSignatureGetFingerprintResponse>>(promise)
        try {
            if (!provider.isSupported(reactApplicationContext)) {
                resolver.resolve(ApiResponse.failure())
                return
            }
            val identifier = provider.getDeviceIdentifier(reactApplicationContext)
            resolver.resolve(ApiResponse.successWithData(DigitalSignatureGetFingerprintResponse(identifier)))
        } catch (e: Exception) {
            resolver.resolve(ApiResponse.failure())
        }
    }

    @ReactMethod
    fun getRisk(params: String?, promise: Promise) {
        val resolver = PromiseResolver<ApiResponse<DigitalSignatureGetRiskResponse>>(promise)
        try {
            if (!provider.isSupported(reactApplicationContext)) {
                resolver.resolve(ApiResponse.failure())
                return
            }
            // getSupportedTypes runs on a background thread, and the promise is resolved from
            // there. The catch below covers only the posting; run() catches its own exceptions
            // and resolves them as failure().
            BGThreadUtil.post(object : Runnable {
                override fun run() {
                    try {
                        val risk = DigitalSignatureGetRiskResponse(provider.getSupportedTypes())
                        resolver.resolve(ApiResponse.successWithData(risk))
                    } catch (e: Exception) {
                        resolver.resolve(ApiResponse.failure())
                    }
                }
            })
        } catch (e: Exception) {
            resolver.resolve(ApiResponse.failure())
        }
    }

    @ReactMethod
    fun getSoftToken(params: String?, promise: Promise) {
        val resolver = PromiseResolver<ApiResponse<DigitalSignatureGetSoftTokenResponse>>(promise)
        try {
            if (!provider.isSupported(reactApplicationContext)) {
                resolver.resolve(ApiResponse.failure())
                return
            }
            // fromJson may yield null, which request?. absorbs. A null request or a missing uid
            // then resolves failure() before signData is reached.
            val request = JsonModel.fromJson(params, DigitalSignatureGetSoftTokenRequest::class.java)
            val uid = request?.uid
            if (uid == null) {
                resolver.resolve(ApiResponse.failure())
                return
            }
            // The signature is passed through as returned; there is no empty check like the one
            // initSoftToken applies to its hash.
            val signature = provider.signData(uid)
            resolver.resolve(ApiResponse.successWithData(DigitalSignatureGetSoftTokenResponse(signature)))
        } catch (e: Exception) {
            resolver.resolve(ApiResponse.failure())
        }
    }

    @ReactMethod
    fun initSoftToken(params: String?, promise: Promise) {
        val resolver = PromiseResolver<ApiResponse<DigitalSignatureInitSoftTokenResponse>>(promise)
        try {
            if (!provider.isSupported(reactApplicationContext)) {
                resolver.resolve(ApiResponse.failure())
                return
            }
            val request = JsonModel.fromJson(params, DigitalSignatureInitSoftTokenRequest::class.java)
            // sessionId is the only field read. Without it, hashData is never called.
            val sessionId: String? = request?.sessionId
            if (sessionId == null) {
                resolver.resolve(ApiResponse.failure())
                return
            }
            val hashedData = provider.hashData(sessionId)
            // Both a null hash and "" count as failure, so a success response here carries a
            // non-empty hash.
            if (hashedData.isNullOrEmpty()) {
                resolver.resolve(ApiResponse.failure())
                return
            }
            // The first argument is a constant true, and it is paired with the hash.
            resolver.resolve(ApiResponse.successWithData(DigitalSignatureInitSoftTokenResponse(true, hashedData)))
        } catch (e: Exception) {
            resolver.resolve(ApiResponse.failure())
        }
    }

    @ReactMethod
    fun plantSeed(params: String?, promise: Promise) {
        val resolver = PromiseResolver<ApiResponse<DigitalSignaturePlantSeedResponse>>(promise)
        try {
            if (!provider.isSupported(reactApplicationContext)) {
                resolver.resolve(ApiResponse.failure())
                return
            }
            val request = JsonModel.fromJson(params, DigitalSignaturePlantSeedRequest::class.java)
            val sessionId: String? = request?.sessionId
            val uid: String? = request?.uid
            val seed: String? = request?.seed
            // All three fields are required. If any one is null, for example the seed, the call
            // resolves failure() and verifySignature is not called.
            if (sessionId == null || uid == null || seed == null) {
                resolver.resolve(ApiResponse.failure())
                return
            }
            // The boolean from verifySignature goes into the payload unchanged. A false
            // verification still resolves as successWithData; only missing input or an exception
            // yields failure().
            val success = provider.verifySignature(uid, sessionId, seed)
            resolver.resolve(ApiResponse.successWithData(DigitalSignaturePlantSeedResponse(success)))
        } catch (e: Exception) {
            resolver.resolve(ApiResponse.failure())
        }
    }

    companion object {
        /**
         * This is the module name JavaScript uses; it must stay stable for existing callers.
         */
        const val NAME = "GADigitalSignature"
    }
}
