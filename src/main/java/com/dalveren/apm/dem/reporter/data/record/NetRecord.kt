/*
 * Builds the network request event payload from a NetworkRecord task. collectNetInfo copies
 * request ID, status and error fields, phase costs, IP, URL, byte counts, redirect count, times,
 * speed and flags into a NetDetail. It URL-decodes the query parameters on the way and stores the
 * detail as data. NetDetail holds a NetStatus and a NetCost, each created once and filled through
 * getStatus and getCost, so they serialize as the nested status and cost objects. When taskInfo is
 * not a NetworkRecord, nothing is filled and data stays null.
 */
package com.dalveren.apm.dem.reporter.data.record

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.net.NetworkRecord
import com.dalveren.apm.base.api.reporter.ReportData
import com.dalveren.apm.base.utils.TimeUtil
import com.dalveren.apm.netquality.status.NetType
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class NetRecord(reportInfo: ReportData) : BaseRecord(reportInfo) {

    @Transient
    var netData: NetDetail

    init {
        this.netData = NetDetail()
    }

    /**
     * URL decoding can throw UnsupportedEncodingException. A malformed escape, such as a trailing
     * %, throws IllegalArgumentException, which is caught here and leaves the params undecoded.
     */
    @Throws(UnsupportedEncodingException::class)
    fun collectNetInfo() {
        val taskInfo = getReportInfo().taskInfo
        if (taskInfo is NetworkRecord) {
            netData.setRequestId(taskInfo.requestId)
            // Status and cost are filled through the getters because NetDetail holds both as val,
            // so the instances are never replaced.
            netData.getStatus().setStatusCode(taskInfo.statusCode)
            netData.getStatus().setErrorCode(taskInfo.errorCode)
            netData.getStatus().setReturnCode(taskInfo.returnCode)
            netData.getStatus().setTimeoutError(taskInfo.timeoutError)
            netData.getStatus().setErrorMsg(taskInfo.errorMsg)
            netData.getStatus().setErrorCause(taskInfo.errorCause)
            netData.getCost().setDnsCost(taskInfo.dnsCost)
            netData.getCost().setDownloadCost(taskInfo.downloadCost)
            netData.getCost().setQueueingCost(taskInfo.queueingCost)
            netData.getCost().setSendCost(taskInfo.sendCost)
            netData.getCost().setSslCost(taskInfo.sslCost)
            netData.getCost().setTtfbCost(taskInfo.ttfbCost)
            netData.getCost().setTotalCost(taskInfo.totalCost)
            netData.setDstIp(taskInfo.dstIp)
            netData.setUrl(taskInfo.url)
            // Null or empty params pass through as they are. Otherwise they are decoded as UTF-8,
            // so "a%3Db%26c" becomes "a=b&c" and a "+" becomes a space.
            netData.setUrlParams(if (taskInfo.urlParams.isNullOrEmpty()) taskInfo.urlParams else try { URLDecoder.decode(taskInfo.urlParams, "utf-8") } catch (e: IllegalArgumentException) { taskInfo.urlParams })
            netData.setNetType(taskInfo.netType)
            // The task's sent and received counts go to the send_ and receive_ keys. Header and
            // body bytes stay separate, and no total is computed here.
            netData.setSendHeaderBytes(taskInfo.sentHeaderBytes)
            netData.setSendBodyBytes(taskInfo.sentBodyBytes)
            netData.setReceiveHeaderBytes(taskInfo.receivedHeaderBytes)
            netData.setReceiveBodyBytes(taskInfo.receivedBodyBytes)
            netData.setRedirectCount(taskInfo.redirectCount)
            // start_time and end_time come from the task's ts and es, replacing the end time taken
            // when the detail was constructed.
            netData.setStartTime(taskInfo.ts)
            netData.setEndTime(taskInfo.es)
            netData.setNetSpeed(taskInfo.netSpeed)
            netData.setNetBlock(taskInfo.netBlock)
            netData.setHttpType(taskInfo.httpType)
            setData(netData)
        }
    }

    inner class NetDetail {

        @SerializedName("tracing_id")
        private var tracingId: String

        @SerializedName("request_id")
        private var requestId: String

        @SerializedName("status")
        private val status: NetStatus

        @SerializedName("cost")
        private val cost: NetCost

        @SerializedName("dst_ip")
        private var dstIp: String

        @SerializedName("url")
        private var url: String

        /**
         * Nullable, unlike url, so a null or empty urlParams from the task is kept as it came.
         */
        @SerializedName("url_params")
        private var urlParams: String? = null

        @SerializedName("net_type")
        private var netType: String

        @SerializedName("send_header_bytes")
        private var sendHeaderBytes: Long = 0

        @SerializedName("send_body_bytes")
        private var sendBodyBytes: Long = 0

        @SerializedName("receive_header_bytes")
        private var receiveHeaderBytes: Long = 0

        @SerializedName("receive_body_bytes")
        private var receiveBodyBytes: Long = 0

        /**
         * This -1 default, like statusCode in NetStatus and every NetCost field, differs from the
         * zero defaults elsewhere. collectNetInfo overwrites all of them.
         */
        @SerializedName("redirect_count")
        private var redirectCount: Int = -1

        @SerializedName("start_time")
        private var startTime: Long = 0

        @SerializedName("end_time")
        private var endTime: Long

        /**
         * netSpeed is the only Double in the detail. netBlock and httpType are stored as plain
         * Ints exactly as the task gives them.
         */
        @SerializedName("net_speed")
        private var netSpeed: Double = 0.0

        @SerializedName("net_block")
        private var netBlock: Int = 0

        @SerializedName("http_type")
        private var httpType: Int = 0

        init {
            tracingId = ""
            requestId = ""
            status = NetStatus()
            cost = NetCost()
            dstIp = ""
            url = ""
            // netType starts as NetType.NONE's info string. endTime starts as the server time at
            // the moment the detail is created, which is when the NetRecord itself is built.
            netType = NetType.NONE.info
            endTime = TimeUtil.serverCurrentTime
        }

        fun getStatus(): NetStatus {
            return status
        }

        fun getCost(): NetCost {
            return cost
        }

        fun setRequestId(requestId: String) {
            this.requestId = requestId
        }

        fun setDstIp(dstIp: String) {
            this.dstIp = dstIp
        }

        fun setUrl(url: String) {
            this.url = url
        }

        fun setUrlParams(urlParams: String?) {
            this.urlParams = urlParams
        }

        fun setNetType(netType: String) {
            this.netType = netType
        }

        fun setSendHeaderBytes(sendHeaderBytes: Long) {
            this.sendHeaderBytes = sendHeaderBytes
        }

        fun setSendBodyBytes(sendBodyBytes: Long) {
            this.sendBodyBytes = sendBodyBytes
        }

        fun setReceiveHeaderBytes(receiveHeaderBytes: Long) {
            this.receiveHeaderBytes = receiveHeaderBytes
        }

        fun setReceiveBodyBytes(receiveBodyBytes: Long) {
            this.receiveBodyBytes = receiveBodyBytes
        }

        fun setRedirectCount(redirectCount: Int) {
            this.redirectCount = redirectCount
        }

        fun setStartTime(startTime: Long) {
            this.startTime = startTime
        }

        fun setEndTime(endTime: Long) {
            this.endTime = endTime
        }

        fun setNetSpeed(netSpeed: Double) {
            this.netSpeed = netSpeed
        }

        fun setNetBlock(netBlock: Int) {
            this.netBlock = netBlock
        }

        fun setHttpType(httpType: Int) {
            this.httpType = httpType
        }

    }

    inner class NetStatus {

        @SerializedName("status_code")
        private var statusCode: Int

        @SerializedName("error_code")
        private var errorCode: Int

        /**
         * returnCode is a String defaulting to "0", while errorCode is an Int defaulting to 0.
         */
        @SerializedName("return_code")
        private var returnCode: String

        @SerializedName("timeout_error")
        private var timeoutError: Int

        @SerializedName("error_msg")
        private var errorMsg: String

        @SerializedName("error_cause")
        private var errorCause: String

        init {
            statusCode = -1
            errorCode = 0
            returnCode = "0"
            timeoutError = 0
            errorMsg = ""
            errorCause = ""
        }

        fun setStatusCode(statusCode: Int) {
            this.statusCode = statusCode
        }

        fun setErrorCode(errorCode: Int) {
            this.errorCode = errorCode
        }

        fun setReturnCode(returnCode: String) {
            this.returnCode = returnCode
        }

        fun setTimeoutError(timeoutError: Int) {
            this.timeoutError = timeoutError
        }

        fun setErrorMsg(errorMsg: String) {
            this.errorMsg = errorMsg
        }

        fun setErrorCause(errorCause: String) {
            this.errorCause = errorCause
        }
    }

    inner class NetCost {

        /**
         * Every cost starts at -1, so a cost left unset reads -1 in the JSON rather than 0.
         */
        @SerializedName("dns_cost")
        private var dnsCost: Long = -1

        @SerializedName("download_cost")
        private var downloadCost: Long = -1

        @SerializedName("queueing_cost")
        private var queueingCost: Long = -1

        @SerializedName("send_cost")
        private var sendCost: Long = -1

        @SerializedName("ssl_cost")
        private var sslCost: Long = -1

        @SerializedName("ttfb_cost")
        private var ttfbCost: Long = -1

        @SerializedName("total_cost")
        private var totalCost: Long = -1

        fun setDnsCost(dnsCost: Long) {
            this.dnsCost = dnsCost
        }

        fun setDownloadCost(downloadCost: Long) {
            this.downloadCost = downloadCost
        }

        fun setQueueingCost(queueingCost: Long) {
            this.queueingCost = queueingCost
        }

        fun setSendCost(sendCost: Long) {
            this.sendCost = sendCost
        }

        fun setSslCost(sslCost: Long) {
            this.sslCost = sslCost
        }

        fun setTtfbCost(ttfbCost: Long) {
            this.ttfbCost = ttfbCost
        }

        fun setTotalCost(totalCost: Long) {
            this.totalCost = totalCost
        }

    }

}
