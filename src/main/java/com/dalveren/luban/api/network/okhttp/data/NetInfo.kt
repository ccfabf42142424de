/*
 * Holds one network event record for reporting under the NETWORK category of ReportData. Callers
 * fill its mutable fields with request details, phase timestamps, derived durations, byte counts
 * and error data, then hand it on as report data whose sampling settings come from extraConfig. A
 * companion keeps one data-usage total shared by every instance, plus an extension that clamps
 * negative Long values to zero. Equality and hashing use only eventType, and toString prints most
 * fields, plus the shared session total, one per line.
 */
package com.dalveren.luban.api.network.okhttp.data

import com.dalveren.luban.ccms.BaseSampleCcmsConfig
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.model.EventCategory
import com.dalveren.luban.common.model.ReportData

/**
 * Only eventType is a constructor property, so the generated copy and component1 carry just
 * eventType, and every other field keeps its default in a copy.
 */
data class NetInfo (
    var eventType: Int = 0
) : ReportData(EventCategory.NETWORK) {
    /**
     * Declared as a getter, so CcmsApmConfig.networkMonitor is read on every access rather than
     * stored when the record is built.
     */
    override fun getExtraConfig(): BaseSampleCcmsConfig? = CcmsApmConfig.networkMonitor

    companion object { // 会话维度的 spu
        const val HTTP_DNS_MODE = "SHOPEE_HTTP_DNS_MODE"

        /**
         * There is one value per process for all NetInfo objects, not one per record. The setter
         * replaces it rather than adding to it, so any running sum must be built by the caller
         * before it is set.
         */
        private var sessionTotalDataUsage : Double = 0.0
        fun getSessionTotalDataUsage(): Double {
            return this.sessionTotalDataUsage
        }
        fun setSessionTotalDataUsage(usage: Double) {
            this.sessionTotalDataUsage = usage
        }

        /**
         * Clamps to zero: an unset -1L timing becomes 0, and 250L stays 250. It can be used as an
         * extension only where the companion is in scope or imported.
         */
        val Long.nonnegative: Long
            get() = coerceAtLeast(0L)
    }

    var isWhiteListReport: Int = 0
    // task
    var pageId: String = ""
    var fromPage: String = ""
    var requestUrl: String = ""
    var resourceType: String = ""
    var remoteIP: String = ""
    var remotePort: Int = -1
    var errorMessage: String = ""

    // ---- http 协议信息 ----
    var networkProtocolName: String = ""
    // session
    var okhttpThreadNumber: String = ""
    /**
     * This is the only text field with a non-empty default, while baseNetworkFramework starts
     * empty.
     */
    var networkFramework: String = "okhttp"
    var baseNetworkFramework: String = ""
    var statusCode: Int = -1
    var appStatus: Int = -1

    /**
     * Durations start at -1L, unlike the byte counters below, which start at 0L. A sum over unset
     * durations therefore goes negative unless each one passes through nonnegative first; for
     * example, two unset values add to -2.
     */
    var firstByteDuration: Long = -1L // time to first byte
    var taskTotalTime: Long = -1L // total time
    var queueDuration: Long = -1L
    var domainLookupDuration: Long = -1L
    var tcpConnectCost: Long = -1L
    var connectDuration: Long = -1L
    var secureConnectDuration: Long = -1L
    var requestDuration: Long = -1L
    var responseDuration: Long = -1L
    var sessionDuration: Long = -1L


    var taskBytesSent: Long = 0L
    var taskBytesReceived: Long = 0L
    var taskTotalDataUsage: Long = 0L
    // okhttpeventlistener time collect
    var queueStartTime: Long = -1L
    var fetchStartTime: Long = -1L
    var domainLookupStartTime: Long = -1L
    var domainLookupEndTime: Long = -1L
    var connectStartTime: Long = -1L
    var connectEndTime: Long = -1L
    var secureConnectionStartTime: Long = -1L
    var secureConnectionEndTime: Long = -1L
    var requestStartTime: Long = -1L
    var requestBodyStartTime: Long = -1L
    var requestEndTime: Long = -1L
    var responseStartTime: Long = -1L
    var responseBodyStartTime: Long = -1L
    var responseEndTime: Long = -1L
    var callEndTime: Long = -1L
    var redirectCount = -1
    var localCache = -1
    var secureConnection = 0
    var reusedConnection = 0

    // okhttp error info collect
    var receiveResult = 0
    var errorCode = 0

    /**
     * Unlike the other text fields, this one is nullable, so toString can print null here.
     */
    var errorCause: String? = ""

    var resolutionMode = "0"

    // requestID
    var requestID = ""

    // IP protocol version
    var IPVersion = 0

    var powerSaveMode = ""

    var sourceID = ""

    var networkStatus = ""

    var extraResponseInfo = ""

    // okhttp interceptor 列表信息
    var interceptorsInfo = ""

    var recordType: String = ""
    var method = ""
    var TLSVersion = ""
    var networkBandwidth = ""
    var domain = ""

    var connectionUUID = ""

    var extraNetworkInfo = ""

    /**
     * Omits isWhiteListReport, fromPage and okhttpThreadNumber. It prints the companion's shared
     * sessionTotalDataUsage, so the same record logged at different times can show different
     * session totals.
     */
    override fun toString(): String {
        return "\n NetInfo(eventType='$eventType',\n " +
                "pageId='$pageId',\n " +
                "requestUrl='$requestUrl',\n " +
                "resourceType='$resourceType',\n " +
                "remoteIP='$remoteIP',\n " +
                "remotePort='$remotePort',\n " +
                "errorMessage='$errorMessage',\n " +
                "networkProtocolName='$networkProtocolName',\n " +
                "networkFramework='$networkFramework',\n " +
                "statusCode=$statusCode,\n " +
                "appStatus=$appStatus,\n " +
                "firstByteDuration=$firstByteDuration,\n " +
                "taskTotalTime=$taskTotalTime,\n " +
                "queueDuration=$queueDuration,\n " +
                "domainLookupDuration=$domainLookupDuration,\n " +
                "tcpConnectCost=$tcpConnectCost,\n " +
                "connectDuration=$connectDuration,\n " +
                "secureConnectDuration=$secureConnectDuration,\n " +
                "requestDuration=$requestDuration,\n " +
                "responseDuration=$responseDuration,\n " +
                "sessionDuration=$sessionDuration,\n " +
                "taskBytesSent=$taskBytesSent,\n " +
                "taskBytesReceived=$taskBytesReceived,\n " +
                "taskTotalDataUsage=$taskTotalDataUsage,\n " +
                "sessionTotalDataUsage=$sessionTotalDataUsage,\n " +
                "queueStartTime=$queueStartTime,\n " +
                "fetchStartTime=$fetchStartTime,\n " +
                "domainLookupStartTime=$domainLookupStartTime,\n " +
                "domainLookupEndTime=$domainLookupEndTime,\n " +
                "connectStartTime=$connectStartTime,\n " +
                "connectEndTime=$connectEndTime,\n " +
                "secureConnectionStartTime=$secureConnectionStartTime,\n " +
                "secureConnectionEndTime=$secureConnectionEndTime,\n " +
                "requestStartTime=$requestStartTime,\n " +
                "requestBodyStartTime=$requestBodyStartTime,\n " +
                "requestEndTime=$requestEndTime,\n " +
                "responseStartTime=$responseStartTime,\n " +
                "responseBodyStartTime=$responseBodyStartTime,\n " +
                "responseEndTime=$responseEndTime,\n " +
                "redirectCount=$redirectCount,\n " +
                "localCache=$localCache,\n " +
                "secureConnection=$secureConnection,\n " +
                "reusedConnection=$reusedConnection,\n " +
                "receiveResult=$receiveResult,\n " +
                "errorCode=$errorCode,\n " +
                "errorCause=$errorCause,\n " +
                "resolutionMode\t=$resolutionMode,\n " +
                "requestID=$requestID,\n " +
                "IPVersion=$IPVersion,\n " +
                "powerSaveMode=$powerSaveMode,\n " +
                "sourceID=$sourceID,\n " +
                "networkStatus=$networkStatus,\n " +
                "extraResponseInfo=$extraResponseInfo,\n " +
                "interceptorsInfo=$interceptorsInfo,\n " +
                "recordType=$recordType,\n " +
                "baseNetworkFramework=$baseNetworkFramework,\n " +
                "callEndTime=$callEndTime,\n " +
                "method=$method,\n " +
                "TLSVersion=$TLSVersion,\n " +
                "networkBandwidth=$networkBandwidth,\n " +
                "domain=$domain,\n " +
                "connectionUUID=$connectionUUID,\n " +
                "extraNetworkInfo=$extraNetworkInfo)"
    }

    /**
     * Two records are equal when their eventType matches, whatever their other fields hold. A set
     * or map keyed by NetInfo therefore keeps only one record per eventType.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is NetInfo) {
            this.eventType == other.eventType
        } else {
            false
        }
    }

    /**
     * Matches equals by using eventType alone, so equal records always share a hash.
     */
    override fun hashCode(): Int {
        return this.eventType.hashCode()
    }
}
