/*
 * Callbacks for one image load's start, result, clearing, failure and animation end.
 */
package com.dalveren.sz.imageloader.listener;

public interface LoadListener {
    void onStart();

    <T> void onResourceReady(T resource);

    void onCleared();

    void onFailed();

    void onPlayEnd();
}
