/*
 * Weak-network evaluation callback that reports URL, IP and responseAt when a first byte arrives.
 */
package com.dalveren.cronet.service.listener;

public interface CronetWeakNetworkEvaluateListener {
    /**
     * 第一个字节到达的回调
     *
     * @param url        URL
     * @param ip         IP地址
     */
    void onFirstByteReceived(String url, String ip, long responseAt);
}
