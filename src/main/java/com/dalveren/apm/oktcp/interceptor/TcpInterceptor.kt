/*
 * Pairs each outgoing TCP request with its response to build one NetworkRecord per exchange.
 * interceptRequest creates the record and parks it in pendingRequests under a request id.
 * interceptResponse removes it, fills in timing, received size, error and return codes, and marks
 * it finished. It then reports success, meaning error code 0, to NetQualityManager and hands the
 * info to the listener. A response whose id has no waiting entry is logged and dropped, so the
 * request must pass through this handler first. Recording errors in either direction are caught
 * and logged, and envelopes are always returned unchanged.
 */
package com.dalveren.apm.oktcp.interceptor

import com.ixtefen.oktcp.TcpErrorInfo
import com.ixtefen.oktcp.TcpHandler
import com.ixtefen.oktcp.TcpRequest
import com.ixtefen.oktcp.internal.RequestEnvelope
import com.ixtefen.oktcp.internal.ResponseEnvelope
import com.dalveren.apm.base.api.net.NetworkRecord
import com.dalveren.apm.base.api.net.TcpRequestFactory
import com.dalveren.apm.base.api.net.TcpResultHandler
import com.dalveren.apm.base.api.net.UrlSplitResolver
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.utils.TimeUtil
import com.dalveren.apm.net.process.NetProcessInfo
import com.dalveren.apm.netquality.NetQualityManager
import com.dalveren.apm.oktcp.parser.TcpErrorParser

class TcpInterceptor(
    private val packetParser: TcpRequestFactory?,
    private val retCodeParser: TcpResultHandler?,
    private val urlSplitter: UrlSplitResolver?
) : TcpHandler {

    /**
     * Receives each finished request/response record; when null, only quality reporting happens.
     */
    var listener: ((info: NetProcessInfo) -> Unit)? = null
    /**
     * Holds records between request and response; an entry stays until a response with the same id
     * arrives.
     */
    private val pendingRequests = HashMap<String, NetProcessInfo>()

    override fun interceptRequest(envelope: RequestEnvelope): RequestEnvelope {
        val tcpRequest = envelope.request()
        try {
            recordRequest(tcpRequest)
        } catch (e: Exception) {
            ApmLog.info("ApmTcpInterceptor", "[interceptRequest] error: ${e.message}")
        }
        return envelope
    }

    override fun interceptResponse(envelope: ResponseEnvelope): ResponseEnvelope {
        val tcpRequest = envelope.requestEnvelope().request()
        val errorInfo = envelope.response()
        try {
            recordResponse(tcpRequest, errorInfo)
        } catch (e: Exception) {
            ApmLog.info("ApmTcpInterceptor", "[interceptRequest] error: ${e.message}")
        }
        return envelope
    }

    /**
     * When the splitter yields a pair, it sets the URL and params; otherwise the raw command is
     * used, or "unknown command" when there is none.
     */
    private fun applyCommand(record: NetworkRecord, command: String?) {
        val pair = command?.let { urlSplitter?.splitUrl(it) }
        if (pair != null) {
            record.url = pair.first
            record.urlParams = pair.second
        } else {
            record.url = command ?: "unknown command"
        }
    }

    private fun recordRequest(tcpRequest: TcpRequest) {
        val body = tcpRequest.message
        // The key is the id carried in the message, or a new id when the message has none.
        val requestId = body.getRequestId() ?: NetworkRecord.newRequestId()
        val parsePacket = packetParser?.createRequest(body)
        val requestPackage = parsePacket?.content
        val command = parsePacket?.command
        val record = NetworkRecord("oktcp", requestId).apply {
            ts = TimeUtil.systemCurrentTimeMillis
            url = tcpRequest.tag
            sentBodyBytes = body.toByteArray().size.toLong()
        }
        val procInfo = NetProcessInfo(record).apply {
            requestBody = requestPackage ?: "(unparsed bytes)"
        }
        // The tag is preferred over the parsed command, so the URL assigned just above is replaced
        // by the split form when a splitter is present.
        applyCommand(record, tcpRequest.tag ?: command)
        // A second request with the same id replaces the earlier pending entry.
        pendingRequests[requestId] = procInfo
    }

    private fun recordResponse(tcpRequest: TcpRequest, errorInfo: TcpErrorInfo) {
        val body = errorInfo.message
        val requestId = tcpRequest.requestId
        if (requestId == null) {
            ApmLog.info("ApmTcpInterceptor", "[recordResponse] empty id")
            return
        }
        // Removing the entry completes each request only once; a duplicate response finds nothing
        // and returns early.
        val processInfo = pendingRequests.remove(requestId)
        if (processInfo == null) {
            ApmLog.info("ApmTcpInterceptor", "[recordResponse] empty processInfo")
            return
        }
        val record = processInfo.record
        record.es = TimeUtil.systemCurrentTimeMillis
        // Duration comes from the stored start time; for example, ts 1000 and es 1250 give
        // totalCost 250.
        record.totalCost = record.es - record.ts
        record.receivedBodyBytes = body.toByteArray().size.toLong()
        record.errorCode = TcpErrorParser.INSTANCE.toErrorCode(errorInfo)
        record.errorCause = errorInfo.error.name
        val parsePacket = packetParser?.createRequest(body)
        val requestPackage = parsePacket?.content
        processInfo.responseBody = requestPackage ?: "(unparsed bytes)"
        // A missing parser or null result becomes "0".
        record.returnCode = retCodeParser?.handle(errorInfo, requestPackage ?: "", record.url)?.toString() ?: "0"
        val url = record.url
        // The response's command fills the URL only when the request left it null or blank, such
        // as for an empty tag.
        if (url.isNullOrBlank()) {
            applyCommand(record, parsePacket?.command)
        }
        processInfo.isFinished = true
        processInfo.finish()
        // Network quality is fed only after the record is finished, using error code 0 as success.
        if (NetQualityManager.isInitialized) {
            NetQualityManager.request.recordResult(record.url, record.dstIp, record.errorCode == 0)
        } else {
            ApmLog.warn("NetQualityManager", "call before init")
        }
        listener?.invoke(processInfo)
    }
}
