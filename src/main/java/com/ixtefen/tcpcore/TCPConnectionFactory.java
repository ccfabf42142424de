package com.ixtefen.tcpcore;

import java.io.IOException;
import java.net.Socket;

/**
 * Opens the socket to the server and makes the reader for each new connection.
 */
public interface TCPConnectionFactory {
    Socket createSocket() throws IOException;

    PacketReader createReader();
}
