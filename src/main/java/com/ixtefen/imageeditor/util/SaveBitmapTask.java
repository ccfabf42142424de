/*
 * Runs the current GPUImage filter over a bitmap on a worker thread and writes the result to a
 * file. The outcome is reported on the main thread through the callback. Success passes no bitmap,
 * because the result lives in the file.
 */
package com.ixtefen.imageeditor.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.ixtefen.cropimage.library.BitmapUtils;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Task to apply the filter to a bitmap and save the result to file
 */
public class SaveBitmapTask extends AsyncTask<Bitmap, Void, Boolean> {

    public final GPUImage gpuImage;

    public final File file;
    public final BitmapLoadCallback callback;

    public SaveBitmapTask(GPUImage gpuImage, File file, BitmapLoadCallback callback) {
        this.gpuImage = gpuImage;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public Boolean doInBackground(Bitmap... inputs) {
        Bitmap src = inputs[0];
        Bitmap output;
        try {
            // Renders the source bitmap through the filter already set on gpuImage; running out of
            // memory here is reported as failure rather than thrown.
            output = gpuImage.getBitmapWithFilterApplied(src);
        } catch (OutOfMemoryError err) {
            return Boolean.FALSE;
        }
        if (output != null) {
            // Writes the file with a quality argument of 100. The output bitmap is recycled only
            // after a successful save.
            if (BitmapUtils.saveBitmap(output, file, 100)) {
                output.recycle();
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    @Override
    public void onPostExecute(Boolean result) {
        // The callback may be null, in which case the result is simply dropped.
        if (callback != null) {
            if (result) {
                // Null is passed because the filtered bitmap has been written out and, on this
                // path, recycled.
                callback.onSuccess(null);
            } else {
                callback.onError();
            }
        }
    }
}
