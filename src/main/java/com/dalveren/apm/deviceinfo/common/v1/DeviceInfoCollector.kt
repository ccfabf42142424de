package com.dalveren.apm.deviceinfo.common.v1

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import com.dalveren.apm.netquality.NetQualityManager
import java.io.File
import java.security.MessageDigest

/**
 * Reads the device's hardware and system facts (ids, CPU, memory, storage, display, OS).
 */
class DeviceInfoCollector(private val context: Context) {

    private val memoryInfo: ActivityManager.MemoryInfo by lazy {
        ActivityManager.MemoryInfo().also {
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(it)
        }
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    fun getHashedDeviceId(): String =
        MessageDigest.getInstance("SHA-256").digest(getDeviceId().toByteArray()).joinToString("") { "%02x".format(it) }

    fun getDeviceBoard(): String = Build.BOARD

    fun getOsInfo(): String = "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"

    fun getCpuCount(): Int = Runtime.getRuntime().availableProcessors()

    /** Highest CPU frequency in kHz, 0 when unknown. */
    fun getCpuMaxFrequency(): Int = (0 until getCpuCount()).maxOfOrNull { cpu ->
        try {
            File("/sys/devices/system/cpu/cpu$cpu/cpufreq/cpuinfo_max_freq").readText().trim().toInt()
        } catch (e: Exception) {
            0
        }
    } ?: 0

    fun getCpuSummary(): String = "${getCpuCount()} cores, ${getCpuMaxFrequency()} kHz"

    fun getCpuInfo(): String = "${Build.SUPPORTED_ABIS.joinToString()} ${getCpuSummary()}"

    fun getMetricInfo(): String = context.resources.displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }

    fun getPicInfo(): String = context.resources.displayMetrics.let { "${it.densityDpi}dpi ${it.density}x" }

    fun getDisplayInfo(): String = "${getMetricInfo()} ${getPicInfo()}"

    fun getNetworkInfo(): String =
        if (NetQualityManager.isInitialized) NetQualityManager.status.netType.info else ""

    /** Total RAM in bytes. */
    fun getRamSize(): Long = memoryInfo.totalMem

    fun getMemorySize(): Long = getRamSize()

    fun getTotalRam(): Long = getRamSize()

    fun getRamInfo(): String = "${memoryInfo.availMem}/${memoryInfo.totalMem}"

    /** Size of the data partition in bytes. */
    fun getStorageSize(): Long = try {
        StatFs(Environment.getDataDirectory().path).totalBytes
    } catch (e: Exception) {
        0L
    }

    fun getTotalStorage(): Long = getStorageSize()

    fun getStorageInfo(): String = try {
        StatFs(Environment.getDataDirectory().path).let { "${it.availableBytes}/${it.totalBytes}" }
    } catch (e: Exception) {
        ""
    }

    fun getStorageStats(): String = getStorageInfo()
}
