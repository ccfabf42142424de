package com.ixtefen.oktcp;

import com.ixtefen.oktcp.internal.PushEnvelope;

/**
 * Sees each pushed packet (one no call waits for) before listeners get it; returns the envelope to
 * pass on.
 */
public interface TcpEventListener {
    PushEnvelope onPushReceived(PushEnvelope envelope);
}
