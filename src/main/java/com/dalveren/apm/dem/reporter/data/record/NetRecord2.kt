/*
 * Converts a NetworkRecord payload into a NetInfo object of request, error, timing and byte-count
 * fields and passes it to the base record through setData. NetInfo is created with the record, so
 * its field defaults hold until fillRecord copies the request's values over them.
 */
package com.dalveren.apm.dem.reporter.data.record

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.net.NetworkRecord
import com.dalveren.apm.base.api.reporter.ReportData
import com.dalveren.apm.base.utils.TimeUtil
import com.dalveren.apm.netquality.status.NetType

class NetRecord2(reportInfo: ReportData) : BaseRecord(reportInfo){
    @Transient
    private var info = NetInfo()


    override fun fillRecord() {
        val data = reportInfo.info
        // Any payload other than NetworkRecord returns here without calling setData.
        val netRecord = data as? NetworkRecord ?: return

        with(info){
            requestId = netRecord.requestId
            url = netRecord.url
            dstIp = netRecord.dstIp
            errorCode = netRecord.errorCode
            errorMessage = netRecord.errorMsg
            errorCause = netRecord.errorCause
            returnCode = netRecord.returnCode
            netType = netRecord.netType
            totalCost = netRecord.totalCost
            // ts and es from the NetworkRecord become the start and end times.
            startTime = netRecord.ts
            endTime = netRecord.es
            sendBytes = netRecord.sentBodyBytes
            receiveBytes = netRecord.receivedBodyBytes
        }

        setData(info)
    }

    inner class NetInfo(){
        @SerializedName("error_code")
        var errorCode:Int=0
        @SerializedName("start_time")
        var startTime:Long=0 //连接开始时间
        @SerializedName("send_bytes")
        var sendBytes=0L //发送字节数
        @SerializedName("receive_bytes")
        var receiveBytes=0L//接收字节数
        @SerializedName("tracing_id")
        var tracingId:String=""
        @SerializedName("request_id")
        var requestId:String=""
        @SerializedName("url")
        var url:String=""
        @SerializedName("dst_ip")
        var dstIp:String=""
        /**
         * These two keys are written in camelCase, unlike the snake_case keys around them, so the
         * receiver must match them exactly.
         */
        @SerializedName("errorMsg")
        var errorMessage:String=""
        @SerializedName("errorCause")
        var errorCause:String=""
        /**
         * returnCode "0", netType NONE and totalCost -1 show up only when fillRecord returned
         * early, because a successful fill overwrites them.
         */
        @SerializedName("return_code")
        var returnCode:String="0"
        @SerializedName("net_type")
        var netType:String= NetType.NONE.info
        @SerializedName("total_cost")
        var totalCost:Long=-1
        /**
         * Evaluated when NetInfo is constructed, which happens together with the record, and then
         * replaced by es during fillRecord.
         */
        @SerializedName("end_time")
        var endTime:Long = TimeUtil.currentTime()
    }
}
