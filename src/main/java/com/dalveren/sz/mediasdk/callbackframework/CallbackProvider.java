package com.dalveren.sz.mediasdk.callbackframework;

/**
 * A host (usually the activity) that keeps callbacks by key for the pages it shows.
 */
public interface CallbackProvider {
    Object getCallback(String key);
}
