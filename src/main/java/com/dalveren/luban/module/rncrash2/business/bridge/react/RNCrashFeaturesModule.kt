/*
 * Exposes a React Native bridge method that JavaScript calls with a JSON string describing an RN
 * crash. The string is parsed into RNCrashJson, and its data field is forwarded to the
 * RnCrash2ModuleApi instance obtained from SpearLoader or, failing that, from the registered
 * factory. The promise is always resolved, never rejected, and carries either a BridgeResult
 * success holding the parsed object or an error message.
 */
package com.dalveren.luban.module.rncrash2.business.bridge.react

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.luban.api.rncrash2.RnCrash2ModuleApi
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.module.react.BridgeResult
import com.dalveren.livechat.addon.common.PromiseCallback
import com.dalveren.luban.module.rncrash2.business.bridge.json.RNCrashJson

@ReactModule(name = RNCrashFeaturesModule.NAME)
internal class RNCrashFeaturesModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    companion object {

        /**
         * This name is used both by the annotation and by getName(), and JavaScript looks the
         * module up under it.
         */
        const val NAME = "RNCrashFeatures"
        private const val TAG = "LuBanRNCrashFeaturesModule"
    }

    @ReactMethod
    fun postRNCrashEvent(json: String, promise: Promise) {
        // Wrapping the promise lets every path below resolve it with a BridgeResult.
        val promiseCallback = PromiseCallback<BridgeResult<RNCrashJson?>?>(promise)
        try {
            val rnCrashJson = GsonHelper.fromJson(
                json, RNCrashJson::class.java
            )
            postRNCrashEvent(rnCrashJson, promiseCallback)
        } catch (e: Exception) {
            // Catches JSON parse failures and also the RuntimeException thrown in debug builds
            // below, so the caller always gets an error result with the message.
            promiseCallback.resolve(BridgeResult.error(e.message.orEmpty()))
        }
    }

    private fun postRNCrashEvent(
        rnCrashJson: RNCrashJson?,
        promiseCallback: PromiseCallback<BridgeResult<RNCrashJson?>?>
    ) {
        if (LLog.isLoggerReady()) {
            LLog.d(TAG, "receive RnCrashInfo $rnCrashJson")
        } else if (!LLog.isSilent()) {
            Log.d(TAG, "receive RnCrashInfo $rnCrashJson")
        }
        // A payload without data, including a null parse result, resolves as an error that
        // includes the payload's msg.
        if (rnCrashJson?.data != null) {
            var rnCrashModuleApi: Any? = null
            try {
                // Lookup failures here are swallowed so that the registry factory can be tried
                // next.
                rnCrashModuleApi = SpearLoader.load(RnCrash2ModuleApi::class.java)
            } catch (e: Throwable) {
                // falls back to the registered factory below
            }
            if (rnCrashModuleApi == null) {
                // In debug builds a missing or wrongly typed factory throws, which makes
                // init-order problems visible as an error result.
                if (ContextState.isDebug) {
                    @Suppress("UNCHECKED_CAST")
                    val factory = SpearRegistry.factories()[RnCrash2ModuleApi::class.java] as (() -> Any?)?
                    rnCrashModuleApi = factory?.invoke() as? RnCrash2ModuleApi
                        ?: throw RuntimeException(
                            "get ${RnCrash2ModuleApi::class.java.name} before init, please check your init logic, and ensure deploy by reflect in SpearCollector"
                        )
                } else {
                    // In release builds any factory failure gives null, and the failure stays
                    // silent.
                    rnCrashModuleApi = try {
                        @Suppress("UNCHECKED_CAST")
                        val factory = SpearRegistry.factories()[RnCrash2ModuleApi::class.java] as (() -> Any?)?
                        factory?.invoke() as? RnCrash2ModuleApi
                    } catch (e: Throwable) {
                        null
                    }
                }
            }
            val api = rnCrashModuleApi as RnCrash2ModuleApi?
            api?.collectAndReport(rnCrashJson.data!!)
            promiseCallback.resolve(BridgeResult.success(rnCrashJson))
        } else {
            promiseCallback.resolve(BridgeResult.error("postRNCrashEvent failed because data is null msg is:${rnCrashJson?.msg}"))
        }
    }

    override fun getName(): String {
        return NAME
    }
}
