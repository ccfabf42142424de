/*
 * Exposes an ApplicationProvider to React Native JavaScript under the module name GAApplication.
 * App and device info is read once through getConstants. The other methods forward to the provider
 * and settle the JS promise through PromiseResolver: the advertising id arrives asynchronously via
 * AdvertisingIdCallback, and the device checks answer synchronously.
 */
package com.dalveren.addon.application.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.application.ApplicationProvider
import com.dalveren.addon.application.proto.BooleanResult
import com.dalveren.addon.application.proto.IntResult
import com.dalveren.addon.common.Result
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver

@ReactModule(name = RNApplicationModule.NAME)
class RNApplicationModule(
    reactContext: ReactApplicationContext,
    private val provider: ApplicationProvider
) : ReactContextBaseJavaModule(
    reactContext
) {

    companion object {
        const val NAME = "GAApplication"
    }

    override fun getName(): String {
        return NAME
    }

    /**
     * Builds a new map from a single getAppInfo snapshot, keyed by the names the JS side reads.
     * Values are typed Any?, so null fields reach JS as null.
     */
    override fun getConstants(): Map<String, Any?> {
        return provider.getAppInfo().let {
            hashMapOf(
                "appVersion" to it.appVersion,
                "appDeviceID" to it.deviceId,
                "appDeviceFingerprint" to it.deviceFingerprint,
                "appEnvironment" to it.environment,
                "appCountry" to it.country,
                "appLanguage" to it.language,
                "appOSVersion" to it.osVersion,
                "appDeviceName" to it.deviceName,
                "customWebServer" to it.customWebServer,
                "brand" to it.brand,
                "model" to it.model,
                "isInternalBuild" to it.isInternalBuild,
                "appsFlyerDeviceID" to it.appsFlyerDeviceId,
                "deviceRamSize" to it.deviceRamSize,
                "sdkVersion" to it.sdkVersion,
                "clientName" to it.clientName,
                "appType" to it.appType,
                "isFirstLaunch" to it.isFirstLaunch
            )
        }
    }

    /**
     * The promise is not settled when this method returns, but later, whenever the provider
     * invokes the callback.
     */
    @ReactMethod
    fun getAdvertisingId(lang: String?, promise: Promise) {
        provider.requestAdvertisingId(
            reactApplicationContext.applicationContext,
            AdvertisingIdCallback(
                PromiseResolver(promise)
            )
        )
    }

    /**
     * Resolves with an IntResult of 1 or 0 rather than a boolean, and without the Result.success
     * wrapper that is3mu1at0r uses.
     */
    @ReactMethod
    fun getJai1br3akOrR00ted(promise: Promise) {
        PromiseResolver<Any>(promise).resolve(
            IntResult(
                if (provider.isJailbrokenOrRooted(reactApplicationContext.applicationContext)) 1 else 0
            )
        )
    }

    /**
     * Always wraps the BooleanResult in Result.success, so JS gets a success envelope whatever the
     * check returns.
     */
    @ReactMethod
    fun is3mu1at0r(lang: String?, promise: Promise) {
        PromiseResolver<Any>(promise).resolve(
            Result.success(
                BooleanResult(
                    provider.isEmulator(reactApplicationContext.applicationContext)
                )
            )
        )
    }

    /**
     * Takes no promise, so JS gets no completion signal.
     */
    @ReactMethod
    fun restartApp() {
        provider.restartApp()
    }
}
