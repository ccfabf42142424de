/*
 * Holds the measurements of one network request as fields that Gson writes under the key given in
 * each SerializedName annotation. A counter in the companion gives every record built without an
 * explicit rid its own requestId. The task name passed at construction also fixes httpType. Most
 * numeric fields start at 0 or -1 and are set by callers after construction.
 */
package com.dalveren.apm.base.api.net

import android.os.SystemClock
import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.info.TaskInfo
import com.dalveren.apm.netquality.status.NetType
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

/**
 * 记录请求的基本信息
 */
class NetworkRecord(
    taskName: String,
    rid: String = newRequestId()
) : TaskInfo(taskName) {
    companion object {
        /**
         * Shared by all records in the process; incrementAndGet hands each caller a distinct
         * number even when records are created on several threads at once.
         */
        val requestCounter = AtomicInteger()

        /**
         * Builds "r_<count>_<ms since boot>"; e.g. the first call at elapsedRealtime 5000 yields
         * "r_1_5000".
         */
        fun newRequestId(): String {
            return "r_" + requestCounter.incrementAndGet() + "_" + SystemClock.elapsedRealtime()
        }

        /**
         * Floors a value at zero, so a -1 cost default becomes 0; e.g. -1L.clampNonNegative() is 0
         * and 42L stays 42.
         */
        fun Long.clampNonNegative(): Long = max(this, 0L)
    }

    @SerializedName("timeoutError")
    var timeoutError = 0

    @SerializedName("fromPush")
    var fromPush = 0

    @SerializedName("netSpeed")
    var netSpeed = 0.0

    @SerializedName("netQualityLevel")
    var netQualityLevel: String? = null

    @SerializedName("netBlock")
    var netBlock = 0

    @SerializedName("urlParams")
    var urlParams: String? = null

    @SerializedName("sentHeaderBytes")
    var sentHeaderBytes: Long = 0

    @SerializedName("sentBodyBytes")
    var sentBodyBytes: Long = 0

    @SerializedName("receivedHeaderBytes")
    var receivedHeaderBytes: Long = 0

    @SerializedName("receivedBodyBytes")
    var receivedBodyBytes: Long = 0

    @SerializedName("errorCode")
    var errorCode: Int = 0

    @SerializedName("ts")
    var ts: Long = 0

    @SerializedName("es")
    var es: Long = 0

    /**
     * Fixed for the record's life; when rid is omitted, the default is generated once per
     * construction and uses up one counter value.
     */
    @SerializedName("requestId")
    val requestId = rid

    @SerializedName("url")
    var url = ""

    @SerializedName("dstIp")
    var dstIp = ""

    /** Host part of url; the whole url when it has none (e.g. a TCP command). */
    val host: String
        get() = runCatching { java.net.URI(url).host }.getOrNull() ?: url

    @SerializedName("netType")
    var netType = NetType.NONE.info

    @SerializedName("statusCode")
    var statusCode = -1

    @SerializedName("returnCode")
    var returnCode = "0"

    @SerializedName("queueingCost")
    var queueingCost = -1L

    @SerializedName("totalCost")
    var totalCost = -1L

    @SerializedName("dnsCost")
    var dnsCost = -1L

    @SerializedName("tcpCost")
    var tcpCost = -1L

    @SerializedName("sslCost")
    var sslCost = -1L

    @SerializedName("sendCost")
    var sendCost = -1L

    @SerializedName("ttfbCost")
    var ttfbCost = -1L

    @SerializedName("downloadCost")
    var downloadCost = -1L

    @SerializedName("redirectCount")
    var redirectCount = -1

    @SerializedName("errorMsg")
    var errorMsg = ""

    @SerializedName("errorCause")
    var errorCause = ""

    @SerializedName("speedLevel")
    var speedLevel = -1

    @SerializedName("signalLevel")
    var signalLevel = -1

    @SerializedName("wifiLevel")
    var wifiLevel = -1

    /**
     * Set once from the constructor's taskName: url_connection gives 1, oktcp gives 2, and okhttp
     * or any other name gives 0.
     */
    @SerializedName("http_type")
    var httpType = when (taskName) {
        "url_connection" -> 1
        "oktcp" -> 2
        "okhttp" -> 0
        else -> 0
    }
}
