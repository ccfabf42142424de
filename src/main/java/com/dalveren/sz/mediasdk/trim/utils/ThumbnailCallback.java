package com.dalveren.sz.mediasdk.trim.utils;

/**
 * Hears each thumbnail a loader produces, with the cell it belongs to. The bitmap is null when the
 * frame could not be read.
 */
public interface ThumbnailCallback<T, P> {
    void onBitmapReady(T bitmap, P position);
}
