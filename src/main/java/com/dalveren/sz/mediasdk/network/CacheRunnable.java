/*
 * Runs on the OkHttp dispatcher's executor. It reads the cached result for the request's resolved
 * URL and delivers it, then, if fetchNetwork is set, starts the network call through the
 * main-thread handler. With postToMain, both steps move to the main thread inside
 * CachedResultRunnable.
 */
package com.dalveren.sz.mediasdk.network;

import okhttp3.Request;

public class CacheRunnable implements Runnable {
    public final NetworkCallback<SSZNetWorkResult> callback;
    public final boolean fetchNetwork;
    public final Request request;
    public final boolean saveToCache;
    public final NetworkRequest networkRequest;

    public CacheRunnable(NetworkRequest networkRequest, NetworkCallback<SSZNetWorkResult> callback, boolean fetchNetwork, Request request, boolean saveToCache) {
        this.networkRequest = networkRequest;
        this.callback = callback;
        this.fetchNetwork = fetchNetwork;
        this.request = request;
        this.saveToCache = saveToCache;
    }

    @Override
    public void run() {
        NetworkRequest.notifyStartStatic(this.networkRequest);
        SSZNetWorkResult cachedResult = NetworkRequest.getCache(this.networkRequest).get(NetworkRequest.getResolvedUrl(this.networkRequest));
        // Without postToMain, the cached result is delivered here on the executor thread, before
        // the network call is queued.
        if (NetworkRequest.isPostToMain(this.networkRequest)) {
            NetworkRequest.getMainHandler().post(new CachedResultRunnable(this, cachedResult));
        } else {
            if (cachedResult != null) {
                this.networkRequest.deliverCachedResult(this.callback, cachedResult, "from_cache");
            }
            if (fetchNetwork) {
                NetworkRequest.getMainHandler().post(new NetworkRunnable(this));
            }
        }
    }
}
