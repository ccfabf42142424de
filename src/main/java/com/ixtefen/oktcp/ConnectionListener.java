/*
 * Joins the core connection callbacks with TcpListener and maps each TCPError to a TcpResult.
 */
package com.ixtefen.oktcp;

import com.ixtefen.tcpcore.TCPConnectionListener;
import com.ixtefen.tcpcore.exception.TCPError;

public interface ConnectionListener extends TCPConnectionListener, TcpListener {
    TcpResult resultFor(TCPError error);
}
