/*
 * Supplies bitmaps to the crop view by running a Picasso request synchronously. The same
 * RequestCreator is reused and changed in place by both load methods, so options set by one call
 * persist into later calls.
 */
package com.ixtefen.cropimage.library;

import android.graphics.Bitmap;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class PicassoBitmapSource implements CropImageView.BitmapSource {
    public final RequestCreator creator;
    public final int width;
    public final int height;

    /**
     * Public and mutable, so callers cancel the load by setting it directly; isCancelled only
     * reads it.
     */
    public AtomicBoolean cancelled = new AtomicBoolean();

    public PicassoBitmapSource(RequestCreator creator, int width, int height) {
        this.creator = creator;
        this.width = width;
        this.height = height;
    }

    @Override
    public Bitmap loadBitmap() {
        try {
            RequestCreator creator = this.creator;
            // The image is shrunk to fit inside width by height while keeping its aspect ratio,
            // and is never enlarged. It also skips reading from and writing to the memory cache.
            creator.resize(width, height);
            creator.onlyScaleDown();
            creator.centerInside();
            creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
            // RequestCreator.get() blocks until the image is loaded and cannot be called on the
            // main thread. An IOException produces null.
            return creator.get();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Bitmap loadScaledBitmap(int width, int height) {
        try {
            RequestCreator creator = this.creator;
            // Only the target size changes here. onlyScaleDown, centerInside and the cache policy
            // remain in effect if loadBitmap ran earlier on this instance.
            creator.resize(width, height);
            return creator.get();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean isCancelled() {
        return cancelled.get();
    }
}
