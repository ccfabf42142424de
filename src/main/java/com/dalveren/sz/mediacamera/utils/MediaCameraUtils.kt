/*
 * Camera capability checks. The orientation tool needs the device's accelerometer to know how the
 * phone is held while recording; denoise is a host feature toggle read through the SDK's
 * FeatureToggleModule.
 */
package com.dalveren.sz.mediacamera.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.dalveren.sdk.SdkRegistry
import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary

object MediaCameraUtils {

    fun isOrientationSupported(): Boolean {
        val context = MediaSDKSupportLibrary.get().applicationContext ?: return false
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return false
        return sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
    }

    object FeatureFlag {
        @JvmStatic
        fun isDenoiseEnabled(): Boolean =
            SdkRegistry.getModules().featureToggleModule.isFeatureEnabled("mediasdk_denoise")
    }
}
