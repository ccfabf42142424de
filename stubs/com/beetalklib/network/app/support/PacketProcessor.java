package com.beetalklib.network.app.support;

/**
 * Stand-in for the beetalklib TCP client library's packet handler (no registry serves the
 * library): receives the body of each packet whose command equals getProcessorId().
 */
public interface PacketProcessor {

    int getProcessorId();

    void process(byte[] buffer, int length);

    void processError(byte[] buffer, int length);
}
