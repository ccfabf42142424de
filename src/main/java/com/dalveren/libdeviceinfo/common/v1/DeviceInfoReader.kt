/*
 * Reads the raw device values the v1 collectors report: battery, storage, memory, brightness,
 * boot time, carrier, timezone, root state and phone number. Each property reads afresh when
 * accessed; a value the device refuses gives -1 (or "" for text).
 */
package com.dalveren.libdeviceinfo.common.v1

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import com.scottyab.rootbeer.RootBeer
import java.util.TimeZone

class DeviceInfoReader(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    private fun batteryIntent(): Intent? =
        appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    /** Charge level in percent, e.g. level 45 of scale 50 gives 90. */
    val batteryPercent: Float
        get() {
            val intent = batteryIntent() ?: return -1f
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            return if (level < 0 || scale <= 0) -1f else level * 100f / scale
        }

    /** Degrees Celsius; the system reports tenths of a degree. */
    val batteryTemperature: Float
        get() {
            val intent = batteryIntent() ?: return -1f
            val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, Int.MIN_VALUE)
            return if (temperature == Int.MIN_VALUE) -1f else temperature / 10f
        }

    val isCharging: Boolean
        get() {
            val status = batteryIntent()?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
            return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        }

    /** BatteryManager's plug type: 0 on battery, 1 AC, 2 USB, 4 wireless. */
    val chargingSource: Int
        get() = batteryIntent()?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1

    /** Free bytes on the data partition. */
    val availableStorage: Long
        get() = try {
            StatFs(Environment.getDataDirectory().path).availableBytes
        } catch (e: Exception) {
            -1
        }

    /** Screen brightness setting, 0 to 255. */
    val brightness: Int
        get() = try {
            Settings.System.getInt(appContext.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Exception) {
            -1
        }

    /** Free memory in bytes. */
    val availableMemory: Long
        get() {
            val manager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return -1
            val info = ActivityManager.MemoryInfo()
            manager.getMemoryInfo(info)
            return info.availMem
        }

    /** Wall-clock time of the last boot, in milliseconds. */
    val bootTimestamp: Long
        get() = System.currentTimeMillis() - SystemClock.elapsedRealtime()

    val carrier: String
        get() = telephony()?.networkOperatorName ?: ""

    val timezone: String
        get() = TimeZone.getDefault().id

    val isJailbroken: Boolean
        get() = try {
            RootBeer(appContext).isRooted
        } catch (e: Throwable) {
            false
        }

    /** Empty without the phone permission or when the SIM holds no number. */
    val phoneNumber: String
        @SuppressLint("MissingPermission", "HardwareIds")
        get() = try {
            telephony()?.line1Number ?: ""
        } catch (e: SecurityException) {
            ""
        }

    private fun telephony(): TelephonyManager? =
        appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
}
