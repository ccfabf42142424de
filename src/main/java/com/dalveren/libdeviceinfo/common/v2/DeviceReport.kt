/*
 * The v2 high-frequency content: values that change while the app runs (battery, memory,
 * storage, uptime).
 */
package com.dalveren.libdeviceinfo.common.v2

import android.content.Context
import android.os.SystemClock
import com.dalveren.libdeviceinfo.common.v1.DeviceInfoReader
import org.json.JSONObject

class DeviceReport(private val context: Context) {

    /** Never throws; a failing put leaves out that key and the later ones. */
    fun collectHfContent(): JSONObject {
        val json = JSONObject()
        try {
            val reader = DeviceInfoReader(context)
            json.put("battery_percent", reader.batteryPercent.toDouble())
            json.put("battery_temperature", reader.batteryTemperature.toDouble())
            json.put("is_charging", reader.isCharging)
            json.put("charging_source", reader.chargingSource)
            json.put("available_memory", reader.availableMemory)
            json.put("available_storage", reader.availableStorage)
            json.put("brightness", reader.brightness)
            json.put("uptime", SystemClock.elapsedRealtime())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }
}
