/*
 * Answers one React Native question, whether the ICAC model is already downloaded. The version to
 * match comes from ModelUtils.getSdkVersionName, given a class name and a field name kept in the
 * companion constants. The resulting boolean resolves the promise and is then logged under NAME.
 */
package com.dalveren.library.ivcommon

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.iv.model.ModelUtils
import com.dalveren.iv.utils.Logger
import com.dalveren.iv.utils.types.ModelType

@ReactModule(name = IVSDKCommon.NAME)
class IVSDKCommon(reactContext: ReactApplicationContext) :
        ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun checkICACSDKAvailable(promise: Promise) {
        val isDownloaded = ModelUtils.isModelDownloaded(
                reactApplicationContext,
                ModelType.ICAC,
                ModelUtils.getSdkVersionName(ICAC_BUILDCONFIG_PACKAGE, ICAC_SDK_VERSION_FILED)
        )

        // The log runs after resolve, so it records the value already sent to JS.
        promise.resolve(isDownloaded)
        Logger.log(NAME, "checkICACSDKAvailable:$isDownloaded")
    }

    companion object {
        private const val ICAC_BUILDCONFIG_PACKAGE = "com.dalveren.iv.icautocapture.BuildConfig"
        private const val ICAC_SDK_VERSION_FILED = "ICAC_SDK_VERSION"
        const val NAME = "IVSDKCommon"
    }

}
