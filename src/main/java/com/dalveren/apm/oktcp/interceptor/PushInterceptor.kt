/*
 * Turns each push received on the TCP client into a NetProcessInfo that is already finished, with
 * fromPush set to 1 and equal start and end times. The record takes the URL from the parsed
 * command, the return code from the result handler and the error code from TcpErrorParser.
 * Success, meaning error code 0, goes to NetQualityManager before the listener gets the info.
 * Errors during recording are logged and swallowed, and the envelope is always passed on
 * unchanged.
 */
package com.dalveren.apm.oktcp.interceptor

import com.ixtefen.oktcp.TcpErrorInfo
import com.ixtefen.oktcp.TcpEventListener
import com.ixtefen.oktcp.internal.PushEnvelope
import com.dalveren.apm.base.api.net.TcpRequestFactory
import com.dalveren.apm.base.api.net.TcpResultHandler
import com.dalveren.apm.base.api.net.UrlSplitResolver
import com.dalveren.apm.base.api.net.NetworkRecord
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.utils.TimeUtil
import com.dalveren.apm.net.process.NetProcessInfo
import com.dalveren.apm.netquality.NetQualityManager
import com.dalveren.apm.oktcp.parser.TcpErrorParser

class PushInterceptor(
    private val packetParser: TcpRequestFactory?,
    private val retCodeParser: TcpResultHandler?,
    private val urlSplitter: UrlSplitResolver?
) : TcpEventListener {

    /**
     * Receives each completed push record; when null, the record is only reported to network
     * quality.
     */
    var listener: ((info: NetProcessInfo) -> Unit)? = null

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

    private fun recordPush(info: TcpErrorInfo) {
        val body = info.message
        val parsePacket = packetParser?.createRequest(body)
        val requestPackage = parsePacket?.content
        val command = parsePacket?.command
        // Uses the id carried in the message, or a new id when the message has none.
        val requestId = body.getRequestId() ?: NetworkRecord.newRequestId()
        val record = NetworkRecord("oktcp", requestId).apply {
            fromPush = 1
            ts = TimeUtil.systemCurrentTimeMillis
            es = ts
            receivedBodyBytes = body.toByteArray().size.toLong()
            applyCommand(this, command)
            // A missing parser or null result becomes "0".
            returnCode = retCodeParser?.handle(info, requestPackage ?: "", url)?.toString() ?: "0"
            errorCode = TcpErrorParser.INSTANCE.toErrorCode(info)
        }
        val processInfo = NetProcessInfo(record).apply {
            // Without a packet parser, the body is shown as "(unparsed bytes)".
            responseBody = requestPackage ?: "(unparsed bytes)"
            isFinished = true
            finish()
        }
        if (NetQualityManager.isInitialized) {
            NetQualityManager.request.recordResult(record.url, record.dstIp, processInfo.record.errorCode == 0)
        } else {
            ApmLog.warn("NetQualityManager", "call before init")
        }
        listener?.invoke(processInfo)
    }

    override fun onPushReceived(envelope: PushEnvelope): PushEnvelope {
        val info = envelope.response()
        // Recording failures must not block push delivery, so they are logged and the envelope
        // still flows on.
        try {
            recordPush(info)
        } catch (e: Exception) {
            ApmLog.info("ApmPushInterceptor", "[interceptPush] error: ${e.message}")
        }
        return envelope
    }
}
