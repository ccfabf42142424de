package com.dalveren.app.network.http.data.datapoint.p1

import com.google.gson.annotations.SerializedName

private const val TAG = "LocationInfo"

/**
 * Every field defaults to null, and Gson by default leaves null fields out of the output, so unset
 * values are not sent.
 */
data class LocationInfo(
    @SerializedName("base")
    val base: Int? = null,
    @SerializedName("longitude")
    val longitude: Long? = null,
    @SerializedName("latitude")
    val latitude: Long? = null,
    @SerializedName("location_timestamp")
    val locationTimestamp: Int? = null,
    @SerializedName("location_permission")
    val locationPermission: Boolean? = null,
    @SerializedName("location_service")
    val locationService: Boolean? = null,
    @SerializedName("altitude")
    val altitude: Long? = null
)
