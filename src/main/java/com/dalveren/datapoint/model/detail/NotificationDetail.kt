package com.dalveren.datapoint.model.detail

import com.google.gson.annotations.SerializedName

/**
 * Notification settings of the device as the data point report carries them.
 */
class NotificationDetail(
    @SerializedName("notification_enabled")
    val notificationEnabled: Boolean,
    @SerializedName("sound_status")
    val status: String,
    @SerializedName("sound_enabled")
    val soundEnabled: Boolean,
)
