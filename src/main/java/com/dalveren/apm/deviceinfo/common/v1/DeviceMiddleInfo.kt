package com.dalveren.apm.deviceinfo.common.v1

/**
 * Device facts that change now and then: root state, carrier and time zone.
 */
data class DeviceMiddleInfo(
    val rooted: Boolean,
    val carrierName: String,
    val timeZone: String
)
