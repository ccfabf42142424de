package com.ixtefen.oktcp.internal;

import com.ixtefen.oktcp.TcpErrorInfo;

public final class PushEnvelope {
    private final TcpErrorInfo response;

    public PushEnvelope(TcpErrorInfo response) {
        this.response = response;
    }

    public TcpErrorInfo response() {
        return response;
    }
}
