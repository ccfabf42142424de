/*
 * Device facts for the common info of every report: OS, model, screen, memory and storage sizes,
 * carrier, locale, last known location, root and emulator checks, and the Wi-Fi address. Each
 * value is read when asked for; what cannot be read (no context yet, no permission) comes back
 * empty, zero or null.
 */
package com.dalveren.luban.common.utils.device

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.telephony.TelephonyManager
import com.dalveren.luban.common.model.UpdateTypeFlags
import com.dalveren.luban.common.observer.ObserverRegistry
import com.dalveren.luban.common.utils.app.ActivityManagerUtils
import com.dalveren.luban.common.utils.app.AppUtils
import com.dalveren.luban.common.utils.context.ContextState
import java.io.File
import java.util.Locale
import java.util.TimeZone

object DeviceInfo {

    private val context: Context? get() = ContextState.context

    val osVersion: String
        get() = Build.VERSION.RELEASE ?: ""

    val deviceType: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    val screenWidth: Int
        get() = context?.resources?.displayMetrics?.widthPixels ?: 0

    val screenHeight: Int
        get() = context?.resources?.displayMetrics?.heightPixels ?: 0

    val screenDensity: Float
        get() = context?.resources?.displayMetrics?.density ?: 0f

    /** The system brightness setting, 0 to 255. */
    val screenBrightness: Int
        get() = runCatching {
            Settings.System.getInt(context?.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        }.getOrDefault(0)

    val timezone: String
        get() = TimeZone.getDefault().id

    val osRegion: String
        get() = Locale.getDefault().country

    /**
     * Tells the base-info observers that the device facts (id and type) can be read now, so what
     * they keep (the ANR module's base info) picks them up.
     */
    @JvmStatic
    fun initialize() {
        ObserverRegistry.notify(UpdateTypeFlags.Flags.device)
        ObserverRegistry.notify(UpdateTypeFlags.Flags.deviceSpec)
    }

    /** The device id the reports carry. */
    fun deviceId(): String = AppUtils.deviceId

    /** The device's preferred ABI. */
    fun abi(): String = Build.SUPPORTED_ABIS.firstOrNull() ?: ""

    /** Whether the system counts this device as a low-RAM (low-end) one. */
    fun isLowRamDevice(): Boolean =
        context?.let { ActivityManagerUtils.getActivityManager(it) }?.isLowRamDevice ?: false

    private fun memoryInfo(): ActivityManager.MemoryInfo? {
        val am = context?.let { ActivityManagerUtils.getActivityManager(it) } ?: return null
        return ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }
    }

    /** In KB. */
    val totalMemory: Long
        get() = (memoryInfo()?.totalMem ?: 0L) / 1024

    /** In KB. */
    val availableMemory: Long
        get() = (memoryInfo()?.availMem ?: 0L) / 1024

    /** Size of the data partition in MB. */
    val totalStorageSize: Long
        get() = runCatching { StatFs(Environment.getDataDirectory().path).totalBytes / (1024 * 1024) }.getOrDefault(0L)

    /** Free space on the data partition in MB. */
    val availableStorageSize: Long
        get() = runCatching { StatFs(Environment.getDataDirectory().path).availableBytes / (1024 * 1024) }.getOrDefault(0L)

    private val telephony: TelephonyManager?
        get() = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    val carrierProviderName: String
        get() = runCatching { telephony?.networkOperatorName }.getOrNull() ?: ""

    /** MCC and MNC of the registered network. */
    val carrierProviderCode: String?
        get() = runCatching { telephony?.networkOperator }.getOrNull()

    @SuppressLint("MissingPermission")
    private fun lastLocation(): Location? = runCatching {
        val lm = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        lm.getProviders(true).mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }.getOrNull()

    val latitude: Double?
        get() = lastLocation()?.latitude

    val longitude: Double?
        get() = lastLocation()?.longitude

    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/vendor/bin/su",
        "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
    )

    val isRoot: Boolean
        get() = Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }

    val isSimulator: Boolean
        get() = Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.startsWith("unknown") ||
            Build.MODEL.contains("google_sdk") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for x86") ||
            Build.MANUFACTURER.contains("Genymotion") ||
            Build.HARDWARE.contains("goldfish") ||
            Build.HARDWARE.contains("ranchu") ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
            Build.PRODUCT == "google_sdk"

    /** The Wi-Fi IPv4 address in dotted form, or "" when not on Wi-Fi. */
    @Suppress("DEPRECATION")
    val localWifiIp: String
        get() = runCatching {
            val wifi = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            val ip = wifi?.connectionInfo?.ipAddress ?: 0
            if (ip == 0) "" else "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
        }.getOrDefault("")
}
