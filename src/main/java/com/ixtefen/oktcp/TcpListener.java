package com.ixtefen.oktcp;

/**
 * Receives every outcome the client produces: replies to calls, pushes and failed calls.
 */
public interface TcpListener {
    void onReceive(TcpErrorInfo info);
}
