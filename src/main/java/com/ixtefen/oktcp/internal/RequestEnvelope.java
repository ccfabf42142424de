package com.ixtefen.oktcp.internal;

import com.ixtefen.oktcp.TcpRequest;

public final class RequestEnvelope {
    private final TcpRequest request;

    public RequestEnvelope(TcpRequest request) {
        this.request = request;
    }

    public TcpRequest request() {
        return request;
    }
}
