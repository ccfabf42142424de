package com.dalveren.shopeetracker.deviceInfo

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.webkit.WebSettings
import com.dalveren.shopeetracker.ShopeeTracker
import java.util.Locale
import java.util.TimeZone

/**
 * Device facts attached to tracking events. The four common ones are both properties and get*()
 * functions, since callers use both forms.
 */
object DeviceInfoManager {

    private fun context(): Context = ShopeeTracker.getInstance().context

    val fingerPrint: String
        @JvmName("fingerPrintValue") get() = getFingerPrint()
    val androidVersion: String
        @JvmName("androidVersionValue") get() = getAndroidVersion()
    val brand: String
        @JvmName("brandValue") get() = getBrand()
    val model: String
        @JvmName("modelValue") get() = getModel()

    /** The app's fingerprint from the tracking meta, else the device's ANDROID_ID. */
    @Volatile
    private var cachedAndroidId: String? = null

    fun getFingerPrint(): String {
        val meta = ShopeeTracker.getInstance().trackingMeta
        meta?.finger_print?.let { if (it.isNotEmpty()) return it }
        cachedAndroidId?.let { return it }
        val id = try {
            Settings.Secure.getString(context().contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            null
        } ?: ""
        cachedAndroidId = id
        return id
    }

    fun getAndroidVersion(): String = Build.VERSION.RELEASE ?: ""

    fun getBrand(): String = Build.BRAND ?: ""

    fun getModel(): String = Build.MODEL ?: ""

    fun getUserAgent(): String = try {
        WebSettings.getDefaultUserAgent(context())
    } catch (e: Throwable) {
        System.getProperty("http.agent") ?: ""
    }

    fun getHardwareConcurrency(): Int = Runtime.getRuntime().availableProcessors()

    fun getLanguage(): String = Locale.getDefault().toLanguageTag()

    /** Total memory in GiB. */
    fun getMemory(): Double {
        val am = context().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return 0.0
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        return info.totalMem / (1024.0 * 1024.0 * 1024.0)
    }

    fun getSupportCookie(): Boolean = true

    fun getMaxTouchPoints(): Int {
        val pm = context().packageManager
        return when {
            pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_JAZZHAND) -> 5
            pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT) -> 2
            pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) -> 1
            else -> 0
        }
    }

    fun getDevicePixelRatio(): Float = context().resources.displayMetrics.density

    fun getScreenHeight(): Int = context().resources.displayMetrics.heightPixels

    fun getScreenWidth(): Int = context().resources.displayMetrics.widthPixels

    fun getTimezone(): String = TimeZone.getDefault().id
}
