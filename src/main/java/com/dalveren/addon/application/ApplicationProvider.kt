package com.dalveren.addon.application

import android.content.Context
import com.dalveren.addon.application.proto.ResponseCallback

/**
 * App and device facts, and device checks, that the host gives to React Native.
 */
interface ApplicationProvider {

    fun getAppInfo(): AppInfo

    /** The advertising id arrives later through the callback. */
    fun requestAdvertisingId(context: Context, callback: ResponseCallback)

    fun isJailbrokenOrRooted(context: Context): Boolean

    fun isEmulator(context: Context): Boolean

    fun restartApp()

    /**
     * One snapshot of the app and device facts that getConstants hands to JavaScript.
     */
    data class AppInfo(
        val appVersion: String?,
        val deviceId: String?,
        val deviceFingerprint: String?,
        val environment: String?,
        val country: String?,
        val language: String?,
        val osVersion: String?,
        val deviceName: String?,
        val customWebServer: String?,
        val brand: String?,
        val model: String?,
        val isInternalBuild: Boolean,
        val appsFlyerDeviceId: String?,
        val deviceRamSize: Long,
        val sdkVersion: Int,
        val clientName: String?,
        val appType: String?,
        val isFirstLaunch: Boolean
    )
}
