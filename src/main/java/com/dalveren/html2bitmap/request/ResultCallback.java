/*
 * Receives the render outcome: the bitmap plus its saved file URI, or an error message.
 */
package com.dalveren.html2bitmap.request;

import android.graphics.Bitmap;

import androidx.annotation.MainThread;

public interface ResultCallback {

    @MainThread
    void onSuccess(Bitmap bitmap, String path);

    @MainThread
    void onError(String errorMessage);

}
