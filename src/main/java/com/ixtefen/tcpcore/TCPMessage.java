package com.ixtefen.tcpcore;

/**
 * One packet on the connection: the bytes that go on the wire and the id that pairs a request
 * with its reply.
 */
public interface TCPMessage {
    String getRequestId();

    byte[] toByteArray();
}
