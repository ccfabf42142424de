package com.dalveren.libdeviceinfo.wifi

import androidx.annotation.Keep

import com.google.gson.Gson

@Keep
data class WifiInfo(
    val ssid: String,
    val macAddress: String,
    val timestamp: Long,
    val channel: Int,
    val signalLevel: Int
) {
    /**
     * Gson writes every field as-is, so placeholder and -9002 sentinel values show up unchanged in
     * the JSON.
     */
    fun toJSON(): String = Gson().toJson(this)

    companion object {
        // Marker entry used when the Wi-Fi scan results cannot be read
        fun placeholder() = WifiInfo(
            (-9001).toString(),
            (-9001).toString(),
            -9001L,
            -9001,
            -9001
        )
    }
}
