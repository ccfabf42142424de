/*
 * Receives the outcome of a media SDK request: validate gets each result (from the cache or the
 * network, named by dataSource) and says whether it was usable; onError gets failures.
 */
package com.dalveren.sz.mediasdk.network;

public interface NetworkCallback<T> {
    boolean validate(T result, String dataSource);

    void onError(int code, String msg);
}
