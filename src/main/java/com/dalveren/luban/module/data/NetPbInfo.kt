/*
 * Wraps one captured network record so the reporting pipeline can send it as a protobuf Data
 * message. The reporter takes a task name from the record type and is told the payload is
 * protobuf. It then calls mapToPbData, which copies every NetInfo field into a numbered Metric
 * slot and pairs the metric with common info tagged as an Android network point. getData returns
 * the raw NetInfo unchanged for callers that need the original record.
 */
package com.dalveren.luban.module.data

import com.dalveren.luban.api.network.okhttp.data.NetInfo
import com.dalveren.luban.common.model.ReportData
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.common.CommonInfo
import com.dalveren.luban.common.model.common.DataOuterClass

data class NetPbInfo(val netInfo: NetInfo) : ReportInfo {

    override fun taskName(): String {
        // Only a recordType exactly equal to "tcp" reports as "OKTCP". Every other value,
        // including "http", an empty string or "TCP" in capitals, reports as "HTTP".
        return if (netInfo.recordType == TYPE_TCP) "OKTCP" else "HTTP"
    }

    override fun isPbData(): Boolean {
        return true
    }

    override suspend fun mapToPbData(): DataOuterClass.Data? {
        return try {
            // The common part is built anew on each call, so every message carries its own copy
            // rather than a shared instance.
            val info = CommonInfo().setPointId(CommonInfo.PointId.AndroidNetwork).toPBCommonInfo()
            // Text goes into dimension slots and numbers are widened to double for value slots,
            // with booleans and integer codes such as localCache, reusedConnection, errorCode and
            // remotePort turned into strings. Dimension18 and dimension22 are left unset. Each
            // slot number holds one fixed field, so moving a field to another slot changes what a
            // reader of that slot sees. Value14 comes from NetInfo.globalMetricValue() on the
            // companion, not from this record.
            val metric = DataOuterClass.Metric.newBuilder()
                .setEventType(netInfo.eventType)
                .setDimension0(netInfo.pageId)
                .setDimension1(netInfo.requestUrl)
                .setDimension2(netInfo.resourceType)
                .setDimension3(netInfo.remoteIP)
                .setDimension4(netInfo.errorMessage)
                .setDimension5(netInfo.networkProtocolName)
                .setDimension6(netInfo.networkFramework)
                .setDimension7(netInfo.localCache.toString())
                .setDimension8(netInfo.recordType)
                .setDimension9(netInfo.reusedConnection.toString())
                .setDimension10(netInfo.extraNetworkInfo)
                .setDimension11(netInfo.resolutionMode)
                .setDimension12(netInfo.baseNetworkFramework)
                .setDimension13(netInfo.domain)
                .setDimension14(netInfo.errorCode.toString())
                .setDimension15(netInfo.networkBandwidth)
                .setDimension16(netInfo.isWhiteListReport.toString())
                .setDimension17(netInfo.fromPage)
                .setDimension19(netInfo.remotePort.toString())
                .setDimension20(netInfo.sourceID)
                .setDimension21(netInfo.requestID)
                .setDimension23(netInfo.powerSaveMode)
                .setDimension24(netInfo.networkStatus)
                .setDimension25(netInfo.extraResponseInfo)
                .setDimension26(netInfo.interceptorsInfo)
                .setDimension27(netInfo.method)
                .setDimension28(netInfo.TLSVersion)
                .setDimension29(netInfo.connectionUUID)
                .setValue0(netInfo.statusCode)
                .setValue1(netInfo.appStatus)
                .setValue2(netInfo.firstByteDuration.toDouble())
                .setValue3(netInfo.taskTotalTime.toDouble())
                .setValue4(netInfo.queueDuration.toDouble())
                .setValue5(netInfo.domainLookupDuration.toDouble())
                .setValue6(netInfo.connectDuration.toDouble())
                .setValue7(netInfo.secureConnectDuration.toDouble())
                .setValue8(netInfo.requestDuration.toDouble())
                .setValue9(netInfo.responseDuration.toDouble())
                .setValue10(netInfo.sessionDuration.toDouble())
                .setValue11(netInfo.taskBytesSent.toDouble())
                .setValue12(netInfo.taskBytesReceived.toDouble())
                .setValue13(netInfo.taskTotalDataUsage.toDouble())
                .setValue14(NetInfo.getSessionTotalDataUsage())
                .setValue15(netInfo.queueStartTime.toDouble())
                .setValue16(netInfo.fetchStartTime.toDouble())
                .setValue17(netInfo.domainLookupStartTime.toDouble())
                .setValue18(netInfo.domainLookupEndTime.toDouble())
                .setValue19(netInfo.connectStartTime.toDouble())
                .setValue20(netInfo.connectEndTime.toDouble())
                .setValue21(netInfo.secureConnectionStartTime.toDouble())
                .setValue22(netInfo.secureConnectionEndTime.toDouble())
                .setValue23(netInfo.requestStartTime.toDouble())
                .setValue24(netInfo.requestEndTime.toDouble())
                .setValue25(netInfo.responseStartTime.toDouble())
                .setValue26(netInfo.responseEndTime.toDouble())
                .setValue27(netInfo.redirectCount.toDouble())
                .setValue28(netInfo.IPVersion.toDouble())
                .setValue29(netInfo.callEndTime.toDouble())
                .setExtra(netInfo.extraInfoWithSample)
                .build()
            // The metric and common info are joined into one Data message, which is what the
            // report pipeline receives from this method.
            DataOuterClass.Data.newBuilder().setMetric(metric).setCommon(info).build()
        } catch (t: Throwable) {
            // Anything thrown while building any part of the message ends as a null result, so one
            // bad record never breaks the caller.
            null
        }
    }

    override fun getData(): ReportData {
        return netInfo
    }

    companion object {
        private const val TYPE_HTTP = "http"
        /**
         * Only the "tcp" constant decides the task name.
         */
        private const val TYPE_TCP = "tcp"
    }
}
