/*
 * The OkTcp push listener of the network module: while the TCP task runs it reports the record of
 * each pushed message; the listener, when given, gets the message too.
 */
package com.dalveren.luban.module.tcp.interceptor

import com.dalveren.luban.module.reporter.HttpReportDispatcher
import com.dalveren.luban.module.reporter.ReportType
import com.dalveren.luban.module.tcp.TcpTaskFactory
import com.dalveren.luban.module.tcp.parser.TcpParser
import com.ixtefen.oktcp.TcpEventListener
import com.ixtefen.oktcp.TcpListener
import com.ixtefen.oktcp.internal.PushEnvelope

class TcpPushInterceptor(private val listener: TcpListener?, private val parser: TcpParser) : TcpEventListener {

    override fun onPushReceived(envelope: PushEnvelope): PushEnvelope {
        if (TcpTaskFactory.started) {
            HttpReportDispatcher.report(parser.parsePush(envelope.response()), true, ReportType.API_REPORTER)
        }
        envelope.response()?.let { listener?.onReceive(it) }
        return envelope
    }
}
