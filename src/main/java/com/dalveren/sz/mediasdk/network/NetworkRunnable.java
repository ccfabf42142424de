/*
 * Posted to the main handler by CacheRunnable; callNetwork only enqueues the call, so the main
 * thread does not wait for the reply.
 */
package com.dalveren.sz.mediasdk.network;

public class NetworkRunnable implements Runnable {
    public final CacheRunnable cacheRunnable;

    public NetworkRunnable(CacheRunnable cacheRunnable) {
        this.cacheRunnable = cacheRunnable;
    }

    @Override
    public void run() {
        this.cacheRunnable.networkRequest.callNetwork(this.cacheRunnable.request, this.cacheRunnable.callback, this.cacheRunnable.saveToCache);
    }
}
