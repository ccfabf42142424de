package com.ixtefen.cropimage.library;

import android.graphics.Bitmap;

/**
 * Where the crop screens get the image to crop from.
 */
public final class CropImageView {

    private CropImageView() {
    }

    /** Loads the bitmap to crop, at its default size or scaled to a size; off the main thread. */
    public interface BitmapSource {
        Bitmap loadBitmap();

        Bitmap loadScaledBitmap(int width, int height);

        boolean isCancelled();
    }

    /** An image given whole or sampled down to about a size (null when sampling is not supported). */
    public interface ImageSource {
        Bitmap getBitmap();

        Bitmap getSampledBitmap(int width, int height);

        boolean isCancelled();
    }
}
