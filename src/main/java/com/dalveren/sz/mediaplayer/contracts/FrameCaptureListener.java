package com.dalveren.sz.mediaplayer.contracts;

import android.graphics.Bitmap;

/**
 * Receives one captured video frame, upright, on the main thread.
 */
public interface FrameCaptureListener {
    void onFrameCaptured(Bitmap bitmap);
}
