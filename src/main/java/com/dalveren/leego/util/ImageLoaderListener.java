package com.dalveren.leego.util;

import android.graphics.Bitmap;

/** Receives an image loaded without a target view. */
public interface ImageLoaderListener {
    void onStart();

    void onSuccess(Bitmap bitmap);

    void onFailure();

    void onCancel();

    void onProgressUpdate(float progress);
}
