/*
 * Receives the bitmap of an image request for a view instead of the request setting it itself:
 * onLoadStarted with the placeholder, then onBitmapLoaded or onLoadFailed with the error image.
 */
package com.dalveren.sz.mediasdk.mediautils.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class BitmapTarget {
    private final ImageView imageView;

    public BitmapTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public abstract void onBitmapLoaded(Bitmap bitmap);

    public abstract void onLoadFailed(Drawable drawable);

    public void onLoadStarted(Drawable drawable) {
    }
}
