package com.dalveren.sz.mediasdk.callbackframework;

/**
 * A callback a page registers with its host; the key tells apart listeners of the same class.
 */
public interface CallbackListener {
    String getKey();
}
