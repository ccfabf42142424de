/*
 * Holds the metrics for one network request as a mutable object that Gson turns into JSON under
 * the @SerializedName keys. Only eventType and baseNetworkFramework are constructor parameters.
 * Every other field starts at a default and is filled in by assignment after construction.
 * Durations and counters start at -1 and start/end timestamps at 0, so an unset value keeps a
 * known default in the output.
 */
package com.dalveren.cronet.lib.metrics

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

/**
 * Because this is a data class, equals, hashCode, toString and copy use only the two constructor
 * properties. Two records for different requests with the same eventType and baseNetworkFramework
 * compare equal, and copy() returns a record with every body field reset to its default.
 */
data class NetWorkMetrics(
    @SerializedName("eventType") val eventType: Int = 1018,
    @SerializedName("baseNetworkFramework") val baseNetworkFramework: String = "3",
) {
    /**
     * This is a body val with an initializer, so every constructed instance carries "Cronet" and
     * callers cannot reassign it.
     */
    @SerializedName("networkFramework")
    val networkFramework: String = "Cronet"

    @SerializedName("requestURL")
    var requestURL: String = ""

    @SerializedName("resourceType")
    var resourceType: String = ""

    @SerializedName("remoteIP")
    var remoteIP: String = ""

    /**
     * -1 is the default here and for the Int and Long fields below that also use -1, so a field
     * never assigned can be told apart from a measured 0.
     */
    @SerializedName("remotePort")
    var remotePort: Int = -1

    @SerializedName("errorMessage")
    var errorMessage: String = ""

    @SerializedName("networkProtocolName")
    var networkProtocolName: String = ""

    @SerializedName("statusCode")
    var statusCode: Int = -1

    @SerializedName("appStatus")
    var appStatus: Int = -1

    /**
     * Unlike the neighbouring -1 defaults, errorCode starts at 0, so an untouched record
     * serializes errorCode as 0.
     */
    @SerializedName("errorCode")
    var errorCode: Int = 0

    @SerializedName("firstByteDuration")
    var firstByteDuration: Long = -1

    @SerializedName("taskTotalTime")
    var taskTotalTime: Long = -1

    @SerializedName("queueDuration")
    var queueDuration: Long = -1

    @SerializedName("domainLookupDuration")
    var domainLookupDuration: Long = -1

    @SerializedName("connectDuration")
    var connectDuration: Long = -1

    @SerializedName("secureConnectDuration")
    var secureConnectDuration: Long = -1

    @SerializedName("requestDuration")
    var requestDuration: Long = -1

    @SerializedName("responseDuration")
    var responseDuration: Long = -1

    @SerializedName("redirectCount")
    var redirectCount: Int = -1

    @SerializedName("retryEnable")
    var retryEnable: Boolean = false

    @SerializedName("hasRetried")
    var hasRetried: Boolean = false

    @SerializedName("resolutionMode")
    var resolutionMode: String = "0"

    /**
     * The JSON key "SourceId" differs in case from the property name. Consumers must read the
     * annotated key, and renaming the property leaves the key unchanged.
     */
    @SerializedName("SourceId")
    var sourceID: String = ""

    @SerializedName("requestID")
    var requestID: String = ""

    /**
     * This is null until assigned. Gson leaves out null fields unless serializeNulls is enabled,
     * so the key is absent from the JSON until a list is set.
     */
    @SerializedName("filterIps")
    var filterIps: List<String> ?= null

    @SerializedName("responseHeader")
    var responseHeader: HashMap<String, String> = HashMap()

    @SerializedName("originalRequestHashCode")
    var originalRequestHashCode: Int = -1

    @SerializedName("cancelRequest")
    var cancelRequest: Boolean = false

    @SerializedName("abortMetrics")
    var abortMetrics: Boolean = false

    @SerializedName("method")
    var method: String = ""

    @SerializedName("TLSVersion")
    var tlsVersion: String = ""

    @SerializedName("unSendRequest")
    var unSendRequest: Boolean = false

    @SerializedName("cronetFlag")
    var cronetFlag: String = ""

    /**
     * kotlin.jvm.Transient marks the backing field transient, and Gson skips transient fields by
     * default. The uptime metrics therefore stay in memory and never appear in the serialized
     * record.
     */
    @Transient
    val netWorkUptimeMetrics: NetWorkUptimeMetrics = NetWorkUptimeMetrics()

    @SerializedName("cost64KB")
    var cost64KB: Long = -1

    @SerializedName("cost128KB")
    var cost128KB: Long = -1

    @SerializedName("localIP")
    var localIP: String = ""

    @SerializedName("localPort")
    var localPort: Int = -1

    @SerializedName("enterInterceptor")
    var enterInterceptor: Long = -1

    @SerializedName("createdRequestTime")
    var createdRequestTime: Long = -1

    @SerializedName("httpdnsTag")
    var httpdnsTag: String = ""

    /**
     * With keys typed Any, Gson in its default setup writes each map key through its string form.
     */
    @SerializedName("extInfo")
    var extInfo: HashMap<Any, Any> = HashMap()

    @SerializedName("domain")
    var domain: String = ""

    @SerializedName("requestPath")
    var requestPath: String = ""

    /**
     * From here on, start and end timestamps default to 0 rather than -1, so an unset timestamp
     * serializes as 0.
     */
    @SerializedName("queueStartTime")
    var queueStartTime: Long = 0

    @SerializedName("fetchStartTime")
    var fetchStartTime: Long = 0

    @SerializedName("domainLookupStartTime")
    var domainLookupStartTime: Long = 0

    @SerializedName("domainLookupEndTime")
    var domainLookupEndTime: Long = 0

    @SerializedName("connectStartTime")
    var connectStartTime: Long = 0

    @SerializedName("connectEndTime")
    var connectEndTime: Long = 0

    /**
     * connectTime breaks the timestamp pattern around it and defaults to -1 like the duration
     * fields.
     */
    @SerializedName("connectTime")
    var connectTime: Long = -1

    @SerializedName("secureConnectionStartTime")
    var secureConnectionStartTime: Long = 0

    @SerializedName("secureConnectionEndTime")
    var secureConnectionEndTime: Long = 0

    @SerializedName("requestStartTime")
    var requestStartTime: Long = 0

    @SerializedName("requestEndTime")
    var requestEndTime: Long = 0

    @SerializedName("numberOfPendingTasks")
    var numberOfPendingTasks: Long = 0

    @SerializedName("numberOfHostPendingTasks")
    var numberOfHostPendingTasks: Long = 0

    @SerializedName("numberOfStartedTasksDuringPending")
    var numberOfStartedTasksDuringPending: Long = 0

    /**
     * These four flags are stored as Int, not Boolean, so the JSON carries numbers for them.
     */
    @SerializedName("reusedConnection")
    var reusedConnection: Int = 0

    @SerializedName("localCache")
    var localCache: Int = 0

    @SerializedName("secureConnection")
    var secureConnection: Int = 0

    @SerializedName("receiveResult")
    var receiveResult: Int = 0

    @SerializedName("responseStartTime")
    var responseStartTime: Long = 0

    @SerializedName("responseEndTime")
    var responseEndTime: Long = 0

    @SerializedName("taskBytesSent")
    var taskBytesSent: Long = 0

    @SerializedName("taskBytesReceived")
    var taskBytesReceived: Long = 0

    @SerializedName("taskTotalDataUsage")
    var taskTotalDataUsage: Long = 0

    @SerializedName("callEndTime")
    var callEndTime: Long = 0
}
