/*
 * The OkTcp handler of the network module: it notes each request and, while the TCP task runs,
 * reports the record of each answer; the listener, when given, gets the answer too.
 */
package com.dalveren.luban.module.tcp.interceptor

import com.dalveren.luban.module.reporter.HttpReportDispatcher
import com.dalveren.luban.module.reporter.ReportType
import com.dalveren.luban.module.tcp.TcpTaskFactory
import com.dalveren.luban.module.tcp.parser.TcpParser
import com.ixtefen.oktcp.TcpHandler
import com.ixtefen.oktcp.TcpListener
import com.ixtefen.oktcp.internal.RequestEnvelope
import com.ixtefen.oktcp.internal.ResponseEnvelope

class TcpInterceptor(private val listener: TcpListener?, private val parser: TcpParser) : TcpHandler {

    override fun interceptRequest(envelope: RequestEnvelope): RequestEnvelope {
        if (TcpTaskFactory.started) parser.onRequest(envelope.request())
        return envelope
    }

    override fun interceptResponse(envelope: ResponseEnvelope): ResponseEnvelope {
        if (TcpTaskFactory.started) {
            HttpReportDispatcher.report(parser.parseResponse(envelope), false, ReportType.API_REPORTER)
        }
        envelope.response()?.let { listener?.onReceive(it) }
        return envelope
    }
}
