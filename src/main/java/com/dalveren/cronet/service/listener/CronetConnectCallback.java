/*
 * Callback told of each connection the network engine sets up: the host, the bytes and the value
 * the engine reports with it.
 */
package com.dalveren.cronet.service.listener;

public interface CronetConnectCallback {
    void onConnect(String host, long bytes, long value);
}
