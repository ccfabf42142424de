/*
 * Holds one request's timing points and derived durations for Gson serialization under the names
 * in each SerializedName. Timestamps start at 0 and durations at -1, so a duration left unset
 * differs from one measured as zero. Only networkFramework sits in the primary constructor; every
 * timing value is a mutable body property filled in afterwards.
 */
package com.dalveren.cronet.lib.metrics

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode, toString and copy use only networkFramework. Two instances
 * with different timings compare equal, and copy() returns the timings at their defaults.
 */
data class NetWorkUptimeMetrics (

    // 网络框架名称
    @SerializedName("networkFramework")
    public val networkFramework: String = "Cronet"
) {

    /**
     * Point-in-time fields default to 0 until set.
     */
    @SerializedName("fetchStartTime")
    public var fetchStartTime: Long = 0

    @SerializedName("callEndTime")
    public var callEndTime: Long = 0

    @SerializedName("queueStartTime")
    public var queueStartTime: Long = 0

    @SerializedName("domainLookupStartTime")
    public var domainLookupStartTime: Long = 0

    @SerializedName("domainLookupEndTime")
    public var domainLookupEndTime: Long = 0

    @SerializedName("connectStartTime")
    public var connectStartTime: Long = 0

    @SerializedName("secureConnectionStartTime")
    public var secureConnectionStartTime: Long = 0

    @SerializedName("connectEndTime")
    public var connectEndTime: Long = 0

    @SerializedName("secureConnectionEndTime")
    public var secureConnectionEndTime: Long = 0

    @SerializedName("requestStartTime")
    public var requestStartTime: Long = 0

    @SerializedName("requestEndTime")
    public var requestEndTime: Long = 0

    @SerializedName("responseStartTime")
    public var responseStartTime: Long = 0

    @SerializedName("responseEndTime")
    public var responseEndTime: Long = 0

    /**
     * Duration fields default to -1 until set.
     */
    @SerializedName("queueDuration")
    public var queueDuration: Long = -1

    @SerializedName("domainLookupDuration")
    public var domainLookupDuration: Long = -1

    @SerializedName("connectDuration")
    public var connectDuration: Long = -1

    @SerializedName("secureConnectDuration")
    public var secureConnectDuration: Long = -1

    @SerializedName("firstByteDuration")
    public var firstByteDuration: Long = -1

    @SerializedName("taskTotalTime")
    public var taskTotalTime: Long = -1
}
