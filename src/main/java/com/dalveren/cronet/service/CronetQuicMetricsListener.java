/*
 * Callback that receives QUIC metrics delivered as a JSON string.
 */
package com.dalveren.cronet.service;

public interface CronetQuicMetricsListener {
    void handleQuicMetrics(String json);
}
