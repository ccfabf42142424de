package com.ixtefen.oktcp;

import com.ixtefen.oktcp.internal.RequestEnvelope;
import com.ixtefen.oktcp.internal.ResponseEnvelope;

/**
 * Sees each call's request before it is sent and its outcome before listeners get it; returns the
 * envelope to pass on.
 */
public interface TcpHandler {
    RequestEnvelope interceptRequest(RequestEnvelope envelope);

    ResponseEnvelope interceptResponse(ResponseEnvelope envelope);
}
