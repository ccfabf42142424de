package com.dalveren.apm.base.api.oktcp

import com.ixtefen.oktcp.TcpHandler
import com.ixtefen.oktcp.internal.RequestEnvelope
import com.ixtefen.oktcp.internal.ResponseEnvelope

/**
 * Passes each request and response on unchanged.
 */
class NoopTcpInterceptor : TcpHandler {
    override fun interceptRequest(envelope: RequestEnvelope): RequestEnvelope = envelope

    override fun interceptResponse(envelope: ResponseEnvelope): ResponseEnvelope = envelope
}
