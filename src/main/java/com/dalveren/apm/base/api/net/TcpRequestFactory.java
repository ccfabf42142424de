/*
 * Turns an outgoing TCP message into a parsed packet result.
 */
package com.dalveren.apm.base.api.net;

import androidx.annotation.NonNull;

import com.ixtefen.tcpcore.TCPMessage;

public interface TcpRequestFactory {

    ParsedPacketResult createRequest(@NonNull TCPMessage request);
}
