package com.dalveren.sz.mediasdk.sticker.framwork.oldsticker.touch;

/**
 * A sticker container that a sticker's touch handling can tell to hold back move events from the
 * other children for the rest of the current gesture.
 */
public interface TouchInterceptor {
    void setIntercepting(boolean intercepting);
}
