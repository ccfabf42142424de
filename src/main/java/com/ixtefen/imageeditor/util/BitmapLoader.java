package com.ixtefen.imageeditor.util;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Decoding logic for image loading
 */
public abstract class BitmapLoader {

    public final int width;
    public final int height;

    /**
     * Setting this to true stops BitmapLoadTask from decoding and from delivering any result.
     */
    public AtomicBoolean cancelled = new AtomicBoolean();

    /**
     * @param width  width of result
     * @param height height of result
     */
    public BitmapLoader(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isCancelled() {
        return cancelled.get();
    }

    /**
     * Called on a background thread by BitmapLoadTask; null is reported as an error.
     */
    public abstract Bitmap decode(Uri uri);
}
