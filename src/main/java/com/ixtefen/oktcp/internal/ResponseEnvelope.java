package com.ixtefen.oktcp.internal;

import com.ixtefen.oktcp.TcpErrorInfo;

public final class ResponseEnvelope {
    private final RequestEnvelope requestEnvelope;
    private final TcpErrorInfo response;

    public ResponseEnvelope(RequestEnvelope requestEnvelope, TcpErrorInfo response) {
        this.requestEnvelope = requestEnvelope;
        this.response = response;
    }

    public RequestEnvelope requestEnvelope() {
        return requestEnvelope;
    }

    public TcpErrorInfo response() {
        return response;
    }
}
