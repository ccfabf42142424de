package com.ixtefen.imageeditor.util;

import android.graphics.Bitmap;

/**
 * Result of loading or saving a bitmap, on the main thread.
 */
public interface BitmapLoadCallback {
    void onSuccess(Bitmap bitmap);

    void onError();
}
