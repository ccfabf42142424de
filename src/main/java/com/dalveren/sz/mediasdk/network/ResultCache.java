/*
 * Stores SSZNetWorkResult values keyed by a request's resolved URL, with optional expiry.
 */
package com.dalveren.sz.mediasdk.network;

public interface ResultCache {

    SSZNetWorkResult get(String url);

    void saveResult(String url, SSZNetWorkResult result);

    void saveResultWithLimit(String url, SSZNetWorkResult result, int cacheExpiry);

}
