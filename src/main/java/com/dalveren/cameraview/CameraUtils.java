package com.dalveren.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.BitmapCallback;

/**
 * Decodes captured JPEG bytes off the main thread and hands the bitmap, turned by the given
 * rotation, to the callback on the main thread.
 */
public final class CameraUtils {

    private CameraUtils() {
    }

    /**
     * maxWidth/maxHeight of -1 (or less) mean no bound; the bitmap is subsampled by powers of two
     * until it fits. rotation is in degrees, clockwise.
     */
    public static void decodeBitmap(@NonNull final byte[] source, final int maxWidth, final int maxHeight,
                                    @NonNull final BitmapFactory.Options options, final int rotation,
                                    @NonNull final BitmapCallback callback) {
        final Handler ui = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = decodeBitmap(source, maxWidth, maxHeight, options, rotation);
            ui.post(() -> callback.onBitmapReady(bitmap));
        }, "CameraUtils-decode").start();
    }

    public static Bitmap decodeBitmap(@NonNull byte[] source, int maxWidth, int maxHeight,
                                      @NonNull BitmapFactory.Options options, int rotation) {
        try {
            int width = maxWidth > 0 ? maxWidth : Integer.MAX_VALUE;
            int height = maxHeight > 0 ? maxHeight : Integer.MAX_VALUE;
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(source, 0, source.length, options);
            boolean swap = rotation % 180 != 0;
            int w = swap ? options.outHeight : options.outWidth;
            int h = swap ? options.outWidth : options.outHeight;
            int sample = 1;
            while (w / sample > width || h / sample > height) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeByteArray(source, 0, source.length, options);
            if (bitmap == null || rotation % 360 == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
