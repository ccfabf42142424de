package com.dalveren.apm.base.hardware

import android.os.Build
import com.google.gson.annotations.SerializedName

/**
 * Holds one CPU sample for Gson serialization. Percentages are whole-number strings. The "0"
 * defaults with timeStamp -1 mark a sample without computed data. sdkVersion and deviceBrand are
 * taken from Build at construction.
 */
data class CpuRealtimeInfo(
    @SerializedName("timeStamp") private var timeStamp: Long = -1,
    @SerializedName("sdkVersion") private val sdkVersion: Int = Build.VERSION.SDK_INT,
    @SerializedName("deviceBrand") private val deviceBrand: String = Build.BRAND,
    @SerializedName("cpuUsagePc") var cpuUsagePc: String? = "0",
    @SerializedName("appUsagePc") private var appUsagePc: String? = "0",
    @SerializedName("userPc") var userPc: String? = "0",
    @SerializedName("systemPc") var systemPc: String? = "0",
    @SerializedName("ioWaitionPc") var ioWaitionPc: String? = "0"
)
