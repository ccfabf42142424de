package com.ixtefen.oktcp;

import com.ixtefen.oktcp.internal.PushEnvelope;

/**
 * A push listener that passes every push on as it came.
 */
public interface SessionHandler extends TcpEventListener {
    @Override
    default PushEnvelope onPushReceived(PushEnvelope envelope) {
        return envelope;
    }
}
