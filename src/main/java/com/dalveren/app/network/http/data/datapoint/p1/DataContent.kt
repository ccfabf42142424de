package com.dalveren.app.network.http.data.datapoint.p1

import com.google.gson.annotations.SerializedName

/**
 * The device data report: who sends it (device, advertising id, fingerprint, client id), when and
 * why, and the notification settings it carries.
 */
data class DataContent(
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("tracker_timestamp")
    val trackerTimestamp: Long,
    @SerializedName("advertising_id")
    val advertisingId: String?,
    @SerializedName("fingerprint")
    val fingerprint: String,
    @SerializedName("format_version")
    val formatVersion: Int,
    @SerializedName("app_version")
    val appVersion: String?,
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("request_source")
    val requestSource: String,
    @SerializedName("notification")
    val notification: Notification
)
