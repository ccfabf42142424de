package com.ixtefen.tcpcore;

import com.ixtefen.tcpcore.exception.ConnectionDroppedException;

import java.io.InputStream;

/**
 * Cuts the connection's input stream into packets, one readPacket() call per packet.
 */
public interface PacketReader {
    void setInputStream(InputStream inputStream);

    TCPMessage readPacket() throws ConnectionDroppedException;
}
