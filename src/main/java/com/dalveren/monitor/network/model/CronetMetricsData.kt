/*
 * Holds the timing, address, size and result of one network request, for serialization with Gson.
 * Every field is nullable and defaults to null, so any subset can be filled or left out. The
 * explicit JSON keys stay fixed even if a Kotlin property is renamed.
 */
package com.dalveren.monitor.network.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, the JVM class also gets a no-argument constructor. Gson
 * can use it to create instances.
 */
data class CronetMetricsData (
    @SerializedName("requestURL")
    var requestURL: String? = null,
    @SerializedName("domainLookupStartTime")
    var domainLookupStartTime: Long? = null,
    @SerializedName("domainLookupEndTime")
    var domainLookupEndTime: Long? = null,
    @SerializedName("remoteIP")
    var remoteIP: String? = null,
    @SerializedName("connectStartTime")
    var connectStartTime: Long? = null,
    @SerializedName("connectEndTime")
    var connectEndTime: Long? = null,
    @SerializedName("secureConnectionStartTime")
    var secureConnectionStartTime: Long? = null,
    @SerializedName("secureConnectionEndTime")
    var secureConnectionEndTime: Long? = null,
    @SerializedName("requestStartTime")
    var requestStartTime: Long? = null,
    @SerializedName("requestEndTime")
    var requestEndTime: Long? = null,
    @SerializedName("responseStartTime")
    var responseStartTime: Long? = null,
    @SerializedName("responseEndTime")
    var responseEndTime: Long? = null,
    @SerializedName("taskBytesReceived")
    var taskBytesReceived: Long? = null,
    @SerializedName("statusCode")
    var statusCode: Int? = null,
    @SerializedName("receiveResult")
    var receiveResult: String? = null,
    @SerializedName("responseHeader")
    var responseHeader: Map<String, String>? = null
)
