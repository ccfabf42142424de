package com.dalveren.cronet.entity;

/**
 * A host that speaks QUIC: CronetFactory adds it as a QUIC hint (host, port, alternate port) and
 * as a QUIC url when both ports are positive.
 */
public class Host {
    public String host;
    public int quicPort;
    public int quicAlternatePort;

    public Host(String host, int quicPort, int quicAlternatePort) {
        this.host = host;
        this.quicPort = quicPort;
        this.quicAlternatePort = quicAlternatePort;
    }
}
