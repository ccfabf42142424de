/*
 * Identifies the device for reports: the Android ID of the app's context and the build
 * fingerprint.
 */
package com.dalveren.luban.inner

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import com.dalveren.luban.common.utils.context.AppContextHolder

class DeviceInfo private constructor() {

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        val context = AppContextHolder.getContext() ?: return ""
        return runCatching {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull() ?: ""
    }

    fun getDeviceFingerprint(): String = Build.FINGERPRINT ?: ""

    companion object {
        @JvmStatic
        val instance: DeviceInfo by lazy { DeviceInfo() }
    }
}
