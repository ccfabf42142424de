/*
 * Plain holder for a report's timestamp, app name and sign, serialized under those keys. It starts
 * with zero and empty strings until each setter is called.
 */
package com.dalveren.apm.dem.reporter.data.record

import com.google.gson.annotations.SerializedName

class ReportHeader {

    @SerializedName("timestamp")
    private var timestamp: Long = 0

    @SerializedName("app_name")
    private var appName: String = ""

    @SerializedName("sign")
    private var sign: String = ""

    fun setSign(sign: String) {
        this.sign = sign
    }

    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    fun setAppName(appName: String) {
        this.appName = appName
    }
}
