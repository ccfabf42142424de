/*
 * Reads battery, charging, storage, memory and brightness values from a DeviceInfoReader once, at
 * construction, and turns them into a flat JSON object. toJson always reports those stored values,
 * so a new instance is needed for fresh readings.
 */
package com.dalveren.libdeviceinfo.common.v1

import android.content.Context
import org.json.JSONObject

class DeviceInfoV1Collector(context: Context) {
    val batteryPercent: Float
    val batteryTemperature: Float
    val charging: Boolean
    val chargingSource: Int
    val availableStorage: Long
    val brightness: Int
    val availableMemory: Long

    init {
        val reader = DeviceInfoReader(context)
        batteryPercent = reader.batteryPercent
        batteryTemperature = reader.batteryTemperature
        charging = reader.isCharging
        chargingSource = reader.chargingSource
        // Integer division by 1048576 truncates toward zero, so a raw 3,000,000 becomes 2.
        availableStorage = reader.availableStorage / 1048576
        brightness = reader.brightness
        // Integer division by 1024 truncates, so 5000 becomes 4.
        availableMemory = reader.availableMemory / 1024
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            json.put("battery_temperature", batteryTemperature)
            json.put("battery_percent", batteryPercent)
            json.put("is_charging", charging)
            json.put("charging_source", chargingSource)
            json.put("available_memory", availableMemory)
            json.put("available_storage", availableStorage)
            json.put("brightness", brightness)
        } catch (e: Exception) {
            // JSONObject.put throws on NaN or infinite numbers. The failure is only printed, and
            // the keys added before it are still returned.
            e.printStackTrace()
        }
        return json
    }
}
