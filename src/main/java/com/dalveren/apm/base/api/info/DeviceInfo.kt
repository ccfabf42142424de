/*
 * Device and app snapshot that Gson serializes with each field name as its key. Every field except
 * sessionId is a var starting at zero, false or an empty string, so a field never set is sent with
 * that default rather than left out.
 */
package com.dalveren.apm.base.api.info

import com.google.gson.annotations.SerializedName
import java.util.UUID

class DeviceInfo {
    @SerializedName("networkStatus")
    var networkStatus = 0

    @SerializedName("totalStorageMB")
    var totalStorageMB = 0L

    @SerializedName("screenWidthPx")
    var screenWidthPx = 0

    @SerializedName("screenHeightPx")
    var screenHeightPx = 0

    @SerializedName("screenDensity")
    var screenDensity = 0.0

    @SerializedName("totalMemoryKB")
    var totalMemoryKB = 0L

    @SerializedName("isFirstLaunch")
    var isFirstLaunch = false

    @SerializedName("isFreshInstallation")
    var isFreshInstallation = false

    /**
     * Latitude and longitude both default to 0.0, which is also a real coordinate, so an unset
     * location cannot be told apart from one at that point.
     */
    @SerializedName("latitude")
    var latitude = 0.0

    @SerializedName("longitude")
    var longitude = 0.0

    /**
     * Both dates default to 0L, and nothing here fixes their unit.
     */
    @SerializedName("appInstallDate")
    var appInstallDate = 0L

    @SerializedName("lastAppUpdateDate")
    var lastAppUpdateDate = 0L

    @SerializedName("isRooted")
    var isRooted = false

    @SerializedName("isVip")
    var isVip = false

    /**
     * A new random UUID is drawn for each instance and, being val, cannot be reassigned, so every
     * DeviceInfo built carries its own session id.
     */
    @SerializedName("sessionId")
    val sessionId: String = UUID.randomUUID().toString()

    @SerializedName("applicationId")
    var applicationId: String = ""

    @SerializedName("appVersion")
    var appVersion: String = ""

    @SerializedName("apmSdkVersion")
    var apmSdkVersion: String = ""

    @SerializedName("osVersion")
    var osVersion: String = ""

    @SerializedName("deviceType")
    var deviceType: String = ""

    @SerializedName("carrierProviderName")
    var carrierProviderName: String = ""

    @SerializedName("carrierProviderCode")
    var carrierProviderCode: String = ""

    @SerializedName("timeZone")
    var timeZone: String = ""

    @SerializedName("region")
    var region: String = ""

    @SerializedName("operator")
    var operator: String = ""

    @SerializedName("osKernelVersion")
    var osKernelVersion: String = ""
}
