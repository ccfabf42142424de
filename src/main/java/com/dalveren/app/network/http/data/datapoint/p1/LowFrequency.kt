package com.dalveren.app.network.http.data.datapoint.p1

import android.content.pm.PackageInfo
import com.google.gson.annotations.SerializedName

/**
 * File-private, so it does not clash with same-named TAG constants in this package.
 */
private const val TAG = "LowFrequency"

/**
 * Gson reads and writes each property under its SerializedName key, so renaming a Kotlin property
 * leaves the JSON unchanged, but editing a key string changes it. Defaults such as empty strings,
 * zero and false only apply when this is built in Kotlin. Because some parameters lack defaults,
 * there is no no-arg constructor, and Gson deserialization bypasses these defaults, leaving
 * missing fields null. Gson omits the nullable kernel when it is null, under its default settings.
 */
data class LowFrequency(
        @SerializedName("MNC")
        val mnc: String = "",
        @SerializedName("voicemail")
        val voicemail: String = "",
        @SerializedName("kernel")
        val kernel: Kernel? = null,
        @SerializedName("font_list_hash")
        val fontListHash: String = "",
        @SerializedName("cell_netmask")
        val cellNetmask: String = "",
        @SerializedName("sdk_version")
        val sdkVersion: Int = 0,
        @SerializedName("current_language")
        val currentLanguage: String = "",
        @SerializedName("file_absolute_path")
        val fileAbsolutePath: String = "",
        @SerializedName("baseband_version")
        val basebandVersion: String = "",
        @SerializedName("MCC")
        val mcc: String = "",
        @SerializedName("wifi_netmask")
        val wifiNetmask: String = "",
        @SerializedName("vbox_existing")
        val vboxExisting: Boolean = false,
        @SerializedName("goldfish_existing")
        val goldfishExisting: Boolean = false,
        @SerializedName("bluestacks_existing")
        val bluestacksExisting: Boolean = false,
        @SerializedName("microvirt_existing")
        val microvirtExisting: Boolean = false,
        @SerializedName("mumut_existing")
        val mumutExisting: Boolean = false,
        @SerializedName("security_patch_date")
        val securityPatchDate: String = "",
        @SerializedName("manufacturer")
        val manufacturer: String,
        @SerializedName("model")
        val model: String,
        @SerializedName("product")
        val product: String,
        @SerializedName("brand")
        val buildBrand: String,
        @SerializedName("device_name")
        val deviceName: String,
        @SerializedName("mac_address")
        val macAddress: String,
        @SerializedName("bluetooth_mac_address")
        val bluetoothMacAddress: String,
        @SerializedName("android_id")
        val androidId: String,
        @SerializedName("build_time")
        val buildTime: Long,
        @SerializedName("total_memory")
        val totalMemSize: Long,
        @SerializedName("total_storage")
        val totalStorageSize: Long,
        @SerializedName("screen_width")
        val screenWidth: Int,
        @SerializedName("screen_height")
        val screenHeight: Int,
        @SerializedName("country_iso")
        val countryIso: String = "",
        @SerializedName("freefire_user_id")
        val freefireUserId: String = "",
        @SerializedName("freefire_fingerprint")
        val freefireFingerprint: String = "",
        @SerializedName("hardware")
        val hardware: String = "",
        @SerializedName("xposed_package")
        val xposedPackageList: List<PackageInfo>
)
