package com.ixtefen.tcpcore;

import com.ixtefen.tcpcore.exception.TCPError;

/**
 * Told when the core's connection opens and when it fails or drops.
 */
public interface TCPConnectionListener {
    void onConnected();

    void onConnectionError(TCPError error);
}
