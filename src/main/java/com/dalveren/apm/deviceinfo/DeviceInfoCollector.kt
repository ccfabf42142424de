package com.dalveren.apm.deviceinfo

import android.content.Context
import android.telephony.TelephonyManager
import com.dalveren.apm.deviceinfo.common.v1.DeviceInfoSnapshot
import com.dalveren.apm.deviceinfo.common.v1.DeviceMiddleInfo
import java.io.File
import java.util.TimeZone

/**
 * Gathers the device facts for the common report: the rarely changing ones (hardware) and the
 * middle-frequency ones (root, carrier, time zone).
 */
class DeviceInfoCollector(private val context: Context) {

    private var middle: DeviceMiddleInfo? = null
    private var low: DeviceInfoSnapshot? = null

    fun collect() {
        low = DeviceInfoSnapshot(context)
        val carrier = try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName ?: ""
        } catch (e: Exception) {
            ""
        }
        middle = DeviceMiddleInfo(isRooted(), carrier, TimeZone.getDefault().id)
    }

    fun middleFrequency(): DeviceMiddleInfo = middle ?: run { collect(); middle!! }

    fun lowFrequency(): DeviceInfoSnapshot = low ?: run { collect(); low!! }

    private fun isRooted(): Boolean =
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk").any { File(it).exists() }
}
