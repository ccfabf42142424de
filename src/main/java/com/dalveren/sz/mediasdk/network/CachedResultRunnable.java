/*
 * Main-thread half of CacheRunnable when postToMain is set: it delivers any cached result, then
 * starts the network call.
 */
package com.dalveren.sz.mediasdk.network;

public class CachedResultRunnable implements Runnable {
    public final SSZNetWorkResult result;
    public final CacheRunnable cacheRunnable;

    public CachedResultRunnable(CacheRunnable cacheRunnable, SSZNetWorkResult result) {
        this.cacheRunnable = cacheRunnable;
        this.result = result;
    }

    @Override
    public void run() {
        if (this.result != null) {
            // deliverCachedResult posts again to the main handler, so this cached delivery runs
            // after callNetwork has already been enqueued.
            this.cacheRunnable.networkRequest.deliverCachedResult(this.cacheRunnable.callback, this.result, "from_cache");
        }
        if (this.cacheRunnable.fetchNetwork) {
            this.cacheRunnable.networkRequest.callNetwork(this.cacheRunnable.request, this.cacheRunnable.callback, this.cacheRunnable.saveToCache);
        }
    }
}
