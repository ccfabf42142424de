/*
 * Reads the boot time, carrier, timezone, jailbreak flag and phone number once, at construction,
 * and returns them as JSON. The phone number is private and leaves this class only through toJson.
 */
package com.dalveren.libdeviceinfo.common.v1

import android.content.Context
import org.json.JSONObject

class LegacyInfo(context: Context) {
    val bootTimestamp: Long
    val carrier: String
    val timezone: String
    val jailbroken: Boolean
    private val phoneNumber: String

    init {
        val reader = DeviceInfoReader(context)
        // Integer division by 1000 truncates, so 5,432,109 becomes 5,432.
        bootTimestamp = reader.bootTimestamp / 1000
        carrier = reader.carrier
        timezone = reader.timezone
        jailbroken = reader.isJailbroken
        phoneNumber = reader.phoneNumber
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            json.put("boot_timestamp", bootTimestamp)
            json.put("carrier", carrier)
            json.put("timezone", timezone)
            json.put("jailbreak", jailbroken)
            json.put("phone_number", phoneNumber)
        } catch (e: Exception) {
            // On failure, the keys already added are still returned.
            e.printStackTrace()
        }
        return json
    }

    /** What the device info screen shows: the same values without the phone number. */
    fun displayValue(): String = toJson().apply { remove("phone_number") }.toString()
}
