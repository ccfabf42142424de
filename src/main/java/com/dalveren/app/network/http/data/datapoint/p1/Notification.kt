package com.dalveren.app.network.http.data.datapoint.p1

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

private const val TAG = "Notification"

/**
 * The defaults let it be built with no arguments.
 */
data class Notification(
    @SerializedName("notification_sound_setting")
    val notificationSoundSetting: Boolean = false,
    @SerializedName("notification_sound_choice")
    val notificationSoundChoice: String = "",
    @SerializedName("notification_device_setting")
    val notificationDeviceSetting: Boolean = false
) {
    fun toJSON(): JSONObject {
        val json = JSONObject()

        // These keys are typed by hand and must stay equal to the SerializedName values above, or
        // Gson and toJSON output will differ.
        try {
            json.put("notification_sound_setting", notificationSoundSetting)
            json.put("notification_sound_choice", notificationSoundChoice)
            json.put("notification_device_setting", notificationDeviceSetting)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // If a put fails, the keys added before it are still returned.
        return json
    }
}
