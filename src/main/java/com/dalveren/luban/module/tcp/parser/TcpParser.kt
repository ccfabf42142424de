/*
 * Turns OkTcp traffic into network records: onRequest notes when a request (by its id) was sent,
 * parseResponse makes the record of its answer (time taken, bytes, error) and parsePush the record
 * of a message the server pushed.
 */
package com.dalveren.luban.module.tcp.parser

import android.os.SystemClock
import com.dalveren.luban.api.network.okhttp.data.NetInfo
import com.dalveren.luban.common.utils.page.PageTracker
import com.ixtefen.oktcp.TcpErrorInfo
import com.ixtefen.oktcp.TcpRequest
import com.ixtefen.oktcp.internal.ResponseEnvelope
import com.ixtefen.tcpcore.exception.TCPError
import java.util.concurrent.ConcurrentHashMap

class TcpParser {

    private val sent = ConcurrentHashMap<String, Long>()

    fun onRequest(request: TcpRequest?) {
        val id = request?.message?.requestId ?: return
        sent[id] = SystemClock.uptimeMillis()
    }

    private fun record(info: TcpErrorInfo?, requestId: String): NetInfo = NetInfo().also {
        val page = PageTracker.getCurrentPage()
        it.recordType = "tcp"
        it.networkFramework = "oktcp"
        it.requestID = requestId
        it.pageId = page.pageId
        it.fromPage = page.fromPageId
        it.taskBytesReceived = info?.message?.toByteArray()?.size?.toLong() ?: 0L
        val error = info?.error
        if (error != null && error != TCPError.NONE) {
            it.errorCode = error.ordinal
            it.errorMessage = error.name
        }
        it.receiveResult = if (error == null || error == TCPError.NONE) 1 else 0
    }

    fun parseResponse(envelope: ResponseEnvelope): NetInfo {
        val request = envelope.requestEnvelope()?.request()
        val id = request?.message?.requestId ?: ""
        val info = record(envelope.response(), id)
        info.taskBytesSent = request?.message?.toByteArray()?.size?.toLong() ?: 0L
        val start = sent.remove(id)
        if (start != null) {
            info.requestStartTime = start
            info.responseEndTime = SystemClock.uptimeMillis()
            info.taskTotalTime = info.responseEndTime - start
        }
        return info
    }

    fun parsePush(info: TcpErrorInfo?): NetInfo = record(info, info?.message?.requestId ?: "")
}
